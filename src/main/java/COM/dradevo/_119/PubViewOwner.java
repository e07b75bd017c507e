/*
 * A menu receiver that can also create and delete a publication view.
 */
package COM.dradevo._119;

public interface PubViewOwner extends MenuReceiver {

  public void newPubView();

  public void deletePubView();


}
