package COM.dradevo._119;

/**
 * Commands for adding and deleting publication tables from a menu.
 */
public interface PublicationTableActions extends _1707 {
  void newPubTable();
  void deletePubTables();
}
