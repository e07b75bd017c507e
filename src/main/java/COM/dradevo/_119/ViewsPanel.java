package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Tab panel with a single Views tab listing the database's views; the toolbar acts on the current
 * view group.
 */
public class ViewsPanel extends _1423 implements _1578 {
  _1255 viewGroup;
  _1520 domainsEditPanel = new _1520();

  public ViewsPanel()
  {
    try
    {
      jbInit();
      postInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  public void jbInit() throws Exception
  {
    super.jbInit();
  }
  public void postInit()
  {
    addTab("Views",domainsEditPanel);
  }
  public void setViewGroup(_1255 viewGroup)
  {
    this.viewGroup = viewGroup;
    // A null group is stored, but the tab keeps showing the views it had before.
    if (this.viewGroup == null) return;
    _1419 database = this.viewGroup.getDatabase();
    domainsEditPanel.setDomains(database.getViews());
  }
  public _1652 getToolBarDomain()
  {
    return viewGroup;
  }
  public void newView()
  {
    getVisualDatabasePanel().newView();
  }
  public Vector getSelectedDomains()
  {
    return domainsEditPanel.getSelectedDomains();
  }
  public void deleteViews()
  {
    getVisualDatabasePanel().deleteViews();
  }
  public void toolBarDelete()
  {
    deleteViews();
  }
  public ImageIcon getToolBarIcon()
  {
    return _1492.getLargeView(this);
  }
}
