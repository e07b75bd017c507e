/*
 * Shows one trigger in two tabs: a Trigger tab with name, table and firing labels, and an SQL tab
 * whose StatementsEditPanel lists its DDL. setTrigger fills both from the Trigger. The toolbar
 * hooks return no popup and disable New and Delete, so nothing is edited here.
 */
package COM.dradevo._119;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Read-only view of one trigger: its table and firing, and its SQL.
 */
public class TriggerPanel extends TabbedEditPanel {
  Trigger trigger;
  EditPanel detailsPanel = new EditPanel();
  JLabel jLabel_name = new JLabel();
  JLabel jLabel_table = new JLabel();
  JLabel jLabel_fires = new JLabel();
  StatementsEditPanel statementsEditPanel = new StatementsEditPanel();

  public TriggerPanel() {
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
    // One column, any number of rows, 6 pixels apart; a label and its value pair up by add order,
    // so a new row must be added to both grids at the same position.
    JPanel labels = new JPanel(new GridLayout(0, 1, 0, 6));
    JPanel values = new JPanel(new GridLayout(0, 1, 0, 6));
    labels.add(new JLabel("Name:"));
    values.add(jLabel_name);
    labels.add(new JLabel("Table:"));
    values.add(jLabel_table);
    labels.add(new JLabel("Fires:"));
    values.add(jLabel_fires);
    JPanel fields = new JPanel(new BorderLayout(12, 0));
    fields.add(labels, BorderLayout.WEST);
    fields.add(values, BorderLayout.CENTER);
    detailsPanel.setLayout(new BorderLayout());
    // North keeps the fields at their preferred height at the top of the tab.
    detailsPanel.add(fields, BorderLayout.NORTH);
    addTab("Trigger", detailsPanel);
    addTab("SQL", statementsEditPanel);
  }
  public void setTrigger(Trigger t) {
    trigger = t;
    // A null trigger leaves the previous labels and SQL in place.
    if (trigger == null) return;
    jLabel_name.setText(trigger.getDelimitedNameWithSchema());
    jLabel_table.setText(trigger.getTable().getDelimitedNameWithSchema());
    // For example "AFTER INSERT, for each statement".
    jLabel_fires.setText(trigger.getFiringTimeString() + " " + trigger.getEventString()
                         + (trigger.isRowTrigger() ? ", for each row" : ", for each statement"));
    statementsEditPanel.setDomain(trigger);
  }
  public DbObject getToolBarDomain() {
    return trigger;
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
