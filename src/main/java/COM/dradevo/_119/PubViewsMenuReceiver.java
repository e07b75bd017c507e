/*
 * Callbacks a menu invokes to create a publication view or delete publication views.
 */
package COM.dradevo._119;

public interface PubViewsMenuReceiver extends MenuReceiver {
  public void newPubView();
  public void deletePubViews();
}
