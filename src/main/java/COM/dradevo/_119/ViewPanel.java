/*
 * Edits a view's name, schema and query text and lets the user run its query. setSelectedView
 * points the name panel, schema combo and execute panel at the view. When the panel is shown it
 * stops the connection's data thread, clears the status text and focuses the name field; when
 * hidden it commits the name field. saveFields reads the name and schema from the view and the
 * query text from the execute panel, optionally checks that name and query are non-blank, then
 * marks the view valid and stores the trimmed values.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * A Panel for editing and executing Views.
 */

public class ViewPanel extends EditPanel {
  GridBagLayout gridBagLayout = new GridBagLayout();
  JLabel jLabel_name = new JLabel();
  NameFieldPanel domainNamePanel;
  QueryExecutePanel executePanel;
  JLabel jLabel_schema = new JLabel();
  SchemaComboBox schemaCombo;
  View selectedView;

  public ViewPanel() {
    domainNamePanel = new NameFieldPanel(false);
    executePanel = new QueryExecutePanel();
    schemaCombo = new SchemaComboBox();
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    this.setLayout(gridBagLayout);
    jLabel_name.setText("Name:");
    jLabel_name.setMaximumSize(new Dimension(100, 15));
    jLabel_name.setPreferredSize(new Dimension(100, 15));
    jLabel_name.setMinimumSize(new Dimension(100, 15));
    jLabel_schema.setText("Schema:");
    jLabel_schema.setMaximumSize(new Dimension(100, 15));
    jLabel_schema.setPreferredSize(new Dimension(100, 15));
    jLabel_schema.setMinimumSize(new Dimension(100, 15));
    this.add(jLabel_name, new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints2.WEST, GridBagConstraints2.NONE, new Insets(6, 6, 0, 0), 0, 0));
    this.add(domainNamePanel, new GridBagConstraints2(1, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints2.CENTER, GridBagConstraints2.HORIZONTAL, new Insets(6, 0, 0, 6), 0, 0));
    this.add(jLabel_schema, new GridBagConstraints2(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints2.WEST, GridBagConstraints2.NONE, new Insets(6, 6, 0, 0), 0, 0));
    this.add(schemaCombo, new GridBagConstraints2(1, 1, 1, 1, 1.0, 0.0
            , GridBagConstraints2.CENTER, GridBagConstraints2.HORIZONTAL, new Insets(6, 0, 0, 6), 0, 0));
    // The execute panel spans both columns and takes all the vertical weight, so it fills the
    // space left below the name and schema rows.
    this.add(executePanel, new GridBagConstraints2(0, 2, 2, 2, 1.0, 1.0
            , GridBagConstraints2.CENTER, GridBagConstraints2.BOTH, new Insets(6, 6, 6, 6), 0, 0));
  }

  public void setView(View view) {
    setSelectedView(view);
  }

  public View getView() {
    return selectedView;
  }

  public void setSelectedView(View newView) {
    selectedView = newView;
    // A null view is stored, but the child panels go on showing the previous view.
    if (selectedView == null) return;
    domainNamePanel.setDomain(selectedView);
    schemaCombo.setSchemaItem(selectedView);
    executePanel.setDomain(selectedView);
  }

  public void becameVisible() {
	// getDomainConnection goes through the selected view's database, so this null check must come
	// before it.
	if (selectedView == null) return;
	getDomainConnection().stopDataThread();
    setStatusText("");
    domainNamePanel.requestFocus();
    domainNamePanel.selectAll();
  }

  /**
   * saveFields reads the name from the view rather than from the name field, so it sees only text
   * that has reached the view.
   */
  public void becameInvisible() {
    // commit any name still being edited in the name field
    domainNamePanel.ok();
  }

  public DatabaseSession getDomainConnection() {
    return selectedView.getDatabase().getDomainConnection();
  }
  public boolean saveFields(boolean checkRequired) {
    String name = selectedView.getName();
    String schemaName = selectedView.getSchemaName();
    String queryText = executePanel.getQueryText();
    // With checkRequired false, blank values are accepted and the view is still marked valid.
    if (checkRequired) {
      // Make sure its valid
      if (name.trim().length() == 0) {
        // When a check fails the view is marked invalid and nothing is stored; for example a name
        // of two spaces trims to length 0 and stops here.
        getView().setValid(false);
        JOptionPane.showMessageDialog(this,"Please enter a name for the View.", "Cloudview", JOptionPane.INFORMATION_MESSAGE);
        return false;
      }
      if (queryText.trim().length() == 0) {
        getView().setValid(false);
        JOptionPane.showMessageDialog(this,"Please enter the query text for the View.", "Cloudview", JOptionPane.INFORMATION_MESSAGE);
        return false;
      }
    }
    getView().setValid(true);
    getView().setName(name.trim());
    getView().setSchemaName(schemaName.trim());
    getView().setQueryText(queryText.trim());
    return true;
  }

  public void exportView() {
    getVisualDatabasePanel().exportView();
  }
}
