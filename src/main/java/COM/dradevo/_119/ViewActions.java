package COM.dradevo._119;

/**
 * All the actions that can happen for the View Popup menu
 */
public interface ViewActions extends MenuReceiver {

  /**
   * Implemented by the receiver of the view popup menu, one method per item.
   */
  public void newView();

  public void deleteView();

  public void exportView();

}
