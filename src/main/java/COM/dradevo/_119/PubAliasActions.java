/*
 * Menu-receiver contract adding the commands newPubAlias and deletePubAlias.
 */
package COM.dradevo._119;

public interface PubAliasActions extends MenuReceiver {
  public void newPubAlias();
  public void deletePubAlias();
}
