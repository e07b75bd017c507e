/*
 * Tabbed edit panel with a single "General" tab holding a DomainsPanel, which is backed by an
 * optional table model and filled through setDomains.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.table.TableModel;

public class GeneralPanel extends TabbedEditPanel {
  DomainsPanel domainsEditPanel;

  public GeneralPanel()
  {
    this(null);
  }
  public GeneralPanel(TableModel model)
  {
    // A null model falls back to the no-argument DomainsPanel constructor.
    if (model != null)
      domainsEditPanel = new DomainsPanel(model);
    else
      domainsEditPanel = new DomainsPanel();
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
    addTab("General",domainsEditPanel);
  }
  public void setDomains(Vector domains)
  {
    // A null vector leaves the domains already shown in place.
    if (domains == null)
      return;
    domainsEditPanel.setDomains(domains);
  }
  public void setName(String name)
  {
    // Renames tab 0, the General tab added in postInit, instead of setting the component's own
    // name.
    setTabName(0,name);
  }
  public void setTabName(int index,String tabName)
  {
    getTabbedPane().setTitleAt(index,tabName);
  }
  public void setTableModel(TableModel model)
  {
    domainsEditPanel.setModel(model);
  }
}
