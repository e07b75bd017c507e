/*
 * Edits one stored statement, bound through setStoredStatement, which fills the name panel, schema
 * combo and text area from it. setEdits then enables the text and schema only in edit mode for a
 * statement that isAdded, so it should follow setStoredStatement. saveFields writes the panel back
 * into the statement and marks it valid or not. recompileStatement sends the statement's ALTER ...
 * RECOMPILE script through the database connection.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * Stored Statement tab: name, schema and the statement text. Only a new statement can be edited.
 */
public class StoredStatementEditPanel extends EditPanel {
  StoredStatementObject statement;
  GridBagLayout gridBagLayout = new GridBagLayout();
  JLabel jLabel_name = new JLabel();
  NameFieldPanel domainNamePanel = new NameFieldPanel(false);
  JLabel jLabel_schema = new JLabel();
  SchemaComboBox schemaCombo = new SchemaComboBox();
  JLabel jLabel_text = new JLabel();
  EditorTextArea jTA_text = new EditorTextArea();
  JScrollPane jSP_text = new JScrollPane();

  public StoredStatementEditPanel() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    setLayout(gridBagLayout);
    jLabel_name.setText("Name:");
    jLabel_schema.setText("Schema:");
    jLabel_text.setText("Statement:");
    jSP_text.getViewport().add(jTA_text, null);
    // Labels sit in column 0 with no stretch; each field sits in column 1 with weightx 1, so it
    // takes all spare width.
    add(jLabel_name, new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 6, 0, 3), 0, 0));
    add(domainNamePanel, new GridBagConstraints2(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 0, 6), 0, 0));
    add(jLabel_schema, new GridBagConstraints2(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 6, 0, 3), 0, 0));
    add(schemaCombo, new GridBagConstraints2(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 0, 6), 0, 0));
    add(jLabel_text, new GridBagConstraints2(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 0, 3), 0, 0));
    // Only the text area takes spare height.
    add(jSP_text, new GridBagConstraints2(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 0, 6, 6), 0, 0));
  }

  public StoredStatementObject getStoredStatement() {
    return statement;
  }

  public void setStoredStatement(StoredStatementObject s) {
    statement = s;
    // A null statement leaves the fields showing the previous one, but setEdits then keeps text
    // and schema read-only because statement is null.
    if (statement == null) return;
    domainNamePanel.setDomain(statement);
    schemaCombo.setSchemaItem(statement);
    jTA_text.setText(statement.getText() == null ? "" : statement.getText());
    jTA_text.setCaretPosition(0);
  }

  public void setEdits(boolean edits) {
    super.setEdits(edits);
    // For a saved statement the text stays read-only even in edit mode, and saveFields likewise
    // writes no text back for it.
    boolean editable = edits && statement != null && statement.isAdded();
    jTA_text.setEditable(editable);
    schemaCombo.setEnabled(editable);
  }

  public void becameVisible() {
    domainNamePanel.requestFocus();
  }

  /**
   * Copies name and text into the statement. With checkRequired a blank name or text is refused
   * with a message and false.
   */
  public boolean saveFields(boolean checkRequired) {
    // Runs before the checks because the name check reads the name from the statement, not from
    // the panel.
    domainNamePanel.ok();
    String text = jTA_text.getText();
    if (checkRequired) {
      if (statement.getName().trim().length() == 0) {
        statement.setValid(false);
        JOptionPane.showMessageDialog(this, "Please enter a name for the Stored Statement.", Settings.getSysVisualProductName(), JOptionPane.INFORMATION_MESSAGE);
        return false;
      }
      if (text.trim().length() == 0) {
        statement.setValid(false);
        JOptionPane.showMessageDialog(this, "Please enter the text of the Stored Statement.", Settings.getSysVisualProductName(), JOptionPane.INFORMATION_MESSAGE);
        return false;
      }
    }
    // Also reached when checkRequired is false, so an unchecked save marks the statement valid.
    statement.setValid(true);
    // Stored trimmed, so "  SELECT 1 " becomes "SELECT 1".
    if (statement.isAdded()) statement.setText(text.trim());
    return true;
  }

  /**
   * Runs ALTER STATEMENT ... RECOMPILE; a failure is shown in an error dialog.
   */
  public void recompileStatement() {
    try {
      statement.getDatabase().getDomainConnection().getContainer(statement.getRecompileString());
      // The status line changes only when the call returns; on an exception the error dialog is
      // shown instead.
      setStatusText("Stored statement recompiled.");
    }
    catch (Exception e) {
      new ErrorDialog(getFrame(), e);
    }
  }
}
