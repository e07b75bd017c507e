package COM.dradevo._119;

/**
 * Operations on a database: creating objects, closing and refreshing.
 */
public interface DatabaseActions extends _1707
{
  public void newTable();

  public void newView();

  public void newJarFile();
  
  public void newStoredStatement();
  
  public void newPublication();

  public void closeDatabase();

  public void refreshDatabase();
  
  public void newAlias();

}
