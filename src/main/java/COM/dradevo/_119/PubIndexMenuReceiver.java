/*
 * Menu receiver contract with a single action, newPubIndex.
 */
package COM.dradevo._119;

public interface PubIndexMenuReceiver extends MenuReceiver {
  public void   newPubIndex();
}
