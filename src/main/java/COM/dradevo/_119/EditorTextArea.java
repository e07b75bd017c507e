package COM.dradevo._119;

import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Text area whose caret stays put on a right-click. While it has the focus, the frame's Edit menu
 * acts on it.
 */
public class EditorTextArea extends JTextArea {
  public EditorTextArea() {
    install(this);
  }

  /** Gives c the caret that ignores right-clicks and makes it the Edit menu's target while focused. */
  static void install(final JTextComponent c) {
    MetaIgnoringCaret caret = new MetaIgnoringCaret();
    caret.setBlinkRate(c.getCaret().getBlinkRate());
    c.setCaret(caret);
    c.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent e) {
        Window w = SwingUtilities.getWindowAncestor(c);
        if (w instanceof VisualDatabaseFrame) ((VisualDatabaseFrame)w).enableEditMenu(c);
      }
      public void focusLost(FocusEvent e) {
        Window w = SwingUtilities.getWindowAncestor(c);
        if (!e.isTemporary() && w instanceof VisualDatabaseFrame) ((VisualDatabaseFrame)w).disableEditMenu();
      }
    });
  }
}
