/*
 * Publication entry for a view. It produces ADD VIEW and DROP VIEW fragments that the base class
 * places after ALTER PUBLICATION. Once saved, it offers only its own view.
 */
package COM.dradevo._119;

import java.util.Vector;

public class PubView extends PubColumnHolderItem {
  public View getView() {
    return (View)columnHolder;
  }

  public void setView(View view) {
    super.setColumnHolder(view);
  }

  /**
   * Before saving, the publication supplies the candidate views.
   */
  public Vector getAvailableViews() {
    if(isSaved()) {
      Vector views = new Vector();
      views.addElement(getView());
      return views;
    }
    return getPublication().getAvailableViews();
  }

  public DomainPopupMenu getMenu() {
    return new PubViewPopupMenu(this);
  }

  public DbObject getTreeGroup() {
    return getPublication().getViewsGroup();
  }

  public String getStatements() {
    return getCreateString() + '\n' + '\n' + getDropString();
  }
  
  public String getShortDropString() {
    return "\n   DROP VIEW " + getDelimitedNameWithSchema();
  }

  public String getShortCreateString() {
    return "\n   ADD VIEW " + getDelimitedNameWithSchema();
  }

  public SchemaObject getPublishedObject() {
    return getView();
  }
}
