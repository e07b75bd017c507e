package COM.dradevo._119;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

/**
 * The SQL tab: shows the DDL statements of the selected object, read-only.
 */
public class StatementsEditPanel extends EditPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  EditorTextArea jTA_statements = new EditorTextArea();

  public StatementsEditPanel() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jTA_statements.setEditable(false);
    jScrollPane1.getViewport().add(jTA_statements, null);
    this.add(jScrollPane1, BorderLayout.CENTER);
  }

  /** A null domain clears the text. */
  public void setDomain(DbObject domain) {
    super.setDomain(domain);
    jTA_statements.setText(domain == null ? "" : domain.getStatements());
    jTA_statements.setCaretPosition(0);
  }
}
