/*
 * Tabbed panel with a single "Views" tab that lists the views of the database owning the selected
 * views node. Its toolbar new and delete actions go to the visual database panel.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

public class ViewsPanel extends TabbedEditPanel implements ViewsContainer {
  ViewsNode viewGroup;
  DomainsPanel domainsEditPanel = new DomainsPanel();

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
  public void setViewGroup(ViewsNode viewGroup)
  {
    this.viewGroup = viewGroup;
    // A null group is stored, but the list keeps showing the previous views.
    if (this.viewGroup == null) return;
    Database database = this.viewGroup.getDatabase();
    domainsEditPanel.setDomains(database.getViews());
  }
  public DbObject getToolBarDomain()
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
    // Toolbar delete acts on views through the visual database panel, not on the group node
    // itself.
    deleteViews();
  }
  public ImageIcon getToolBarIcon()
  {
    return ImageResources.getLargeView(this);
  }
}
