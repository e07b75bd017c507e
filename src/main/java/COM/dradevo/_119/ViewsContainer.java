package COM.dradevo._119;

/**
 * Adds creating a view and deleting views to the _1707 contract.
 */
public interface ViewsContainer extends _1707
{
  void newView();

  void deleteViews();
}
