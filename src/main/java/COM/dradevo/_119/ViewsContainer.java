package COM.dradevo._119;

/**
 * Adds creating a view and deleting views to the MenuReceiver contract.
 */
public interface ViewsContainer extends MenuReceiver
{
  void newView();

  void deleteViews();
}
