package COM.dradevo._119;

import java.util.Vector;

public class _1508 extends _1671 {
  public _1290 getView() {
    return (_1290)columnHolder;
  }

  public void setView(_1290 view) {
    super.setColumnHolder(view);
  }

  /**
   * A saved view entry cannot change its view, so the only choice offered is its current one;
   * unsaved entries get the publication's list.
   */
  public Vector getAvailableViews() {
    if(isSaved()) {
      Vector views = new Vector();
      views.addElement(getView());
      return views;
    }
    return getPublication().getAvailableViews();
  }

  public _1480 getMenu() {
    return new _1382(this);
  }

  public _1652 getTreeGroup() {
    return getPublication().getViewsGroup();
  }

  public String getStatements() {
    // Create statement first, then drop, separated by one blank line.
    return getCreateString() + '\n' + '\n' + getDropString();
  }
  
  public String getShortDropString() {
    return "\n   DROP VIEW " + getDelimitedNameWithSchema();
  }

  public String getShortCreateString() {
    return "\n   ADD VIEW " + getDelimitedNameWithSchema();
  }

  public _1385 getPublishedObject() {
    return getView();
  }
}
