/*
 * A menu receiver with two commands, newPubTable and deletePubTables, taking no arguments.
 */
package COM.dradevo._119;

public interface PublicationTableActions extends MenuReceiver {
  void newPubTable();
  void deletePubTables();
}
