/*
 * Dialog that shows text in a scrolling EditorTextArea filling its content pane. Callers supply
 * the content through setText.
 */
package COM.dradevo._119;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TextViewerDialog extends JDialog {
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  EditorTextArea jTextArea1 = new EditorTextArea();

  public TextViewerDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      // pack sizes the dialog to the empty area's preferred size, so text set later does not
      // resize the dialog.
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  public TextViewerDialog() {
    this(null, "", false);
  }
  void jbInit() throws Exception {
    panel1.setLayout(borderLayout1);
    getContentPane().add(panel1);
    panel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTextArea1, null);
  }

  public void setText(String text) {
    jTextArea1.setText(text);

  }
}
