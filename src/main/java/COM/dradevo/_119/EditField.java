package COM.dradevo._119;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * Text field whose caret stays put on a right-click. While it has the focus, the frame's Edit menu
 * acts on it.
 */
public class EditField extends JTextField {
  public EditField() {
    EditorTextArea.install(this);
  }

  public EditField(Document doc) {
    super(doc, null, 0);
    EditorTextArea.install(this);
  }
}
