package COM.dradevo._119;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

/**
 * The query text of a view. It can be typed only while the view is new, as a saved view is never
 * altered.
 */
public class QueryExecutePanel extends EditPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JLabel jLabel_query = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  EditorTextArea jTA_query = new EditorTextArea();

  public QueryExecutePanel() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jLabel_query.setText("Query:");
    jScrollPane1.getViewport().add(jTA_query, null);
    this.add(jLabel_query, BorderLayout.NORTH);
    this.add(jScrollPane1, BorderLayout.CENTER);
  }

  public void setDomain(DbObject domain) {
    super.setDomain(domain);
    View view = (View)domain;
    jTA_query.setText(view.getQueryText());
    jTA_query.setCaretPosition(0);
    jTA_query.setEditable(view.isAdded());
  }

  public String getQueryText() {
    return jTA_query.getText();
  }
}
