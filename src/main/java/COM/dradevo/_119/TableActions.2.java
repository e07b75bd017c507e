package COM.dradevo._119;

/**
 * Actions a panel offers for creating and deleting tables.
 */
public interface TableActions extends _1707 {
  public void newTable();
  public void deleteTables();
}
