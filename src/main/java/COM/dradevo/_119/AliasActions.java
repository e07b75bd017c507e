/*
 * Menu-receiver contract adding the commands newAlias and deleteAliases.
 */
package COM.dradevo._119;

public interface AliasActions extends MenuReceiver {
  public void newAlias();
  public void deleteAliases();
}
