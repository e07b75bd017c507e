/*
 * Lists what a database popup menu can ask its receiver to do: create objects, close or refresh.
 */
package COM.dradevo._119;

public interface DatabaseMenuActions extends MenuReceiver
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
