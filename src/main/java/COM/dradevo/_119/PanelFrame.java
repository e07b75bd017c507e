package COM.dradevo._119;

import javax.swing.JFrame;

/**
 * Frame that hosts a panel, the window form of PanelDialog.
 */
public class PanelFrame extends JFrame {
  BasePanel panel1;

  public PanelFrame(BasePanel panel) {
    super("Object Inspector");
    panel1 = panel;
    getContentPane().add(panel1);
    addWindowListener(new DisposeOnCloseAdapter());
  }
}
