package COM.dradevo._119;

/**
 * Public interface for all the actions that can happen for the Publication
 * Popup menu.
 */
public interface PublicationMenuActions extends MenuReceiver {

  /**
   * Implemented by the receiver of the publication popup menu. Each method handles one menu item.
   */
  public void deletePublication();

  public void createCopyFile();
  public void newPublication();
  public void newPubTable();
  public void newPubView();
  public void newPubStoredStatement();
  public void newPubJarFile();
  public void newPubAlias();
}
