/*
 * Shows one Triggers tab listing the triggers of the group's database; the toolbar offers no
 * popup, and New and Delete are disabled.
 */
package COM.dradevo._119;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;

/**
 * List of a database's triggers. Triggers are only shown, so New and Delete are off.
 */
public class TriggersGroupPanel extends TabbedEditPanel {
  TriggersFolder triggerGroup;
  DomainsPanel domainsEditPanel = new DomainsPanel();

  public TriggersGroupPanel() {
    try {
      jbInit();
      postInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  public void jbInit() throws Exception {
    super.jbInit();
  }
  public void postInit() {
    addTab("Triggers", domainsEditPanel);
  }
  public void setTriggerGroup(TriggersFolder group) {
    triggerGroup = group;
    // A null group keeps the previous list shown.
    if (triggerGroup == null) return;
    // The list comes from the group's database, not from the folder itself.
    domainsEditPanel.setDomains(triggerGroup.getDatabase().getTriggers());
  }
  public DbObject getToolBarDomain() {
    // Returns the group last set, or null before the first setTriggerGroup.
    return triggerGroup;
  }
  public JPopupMenu getToolBarPopup() {
    return null;
  }
  public boolean enableNew() {
    return false;
  }
  public boolean enableDelete() {
    return false;
  }
  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeTrigger(this);
  }
}
