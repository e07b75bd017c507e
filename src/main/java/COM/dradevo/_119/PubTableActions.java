/*
 * Menu receiver offering new and delete actions for pub tables.
 */
package COM.dradevo._119;

public interface PubTableActions extends MenuReceiver {
  public void newPubTable();
  public void deletePubTable();
}
