/*
 * Small "Save changes?" dialog with OK and Cancel buttons. OK, by click or by the Enter key, sets
 * saveEdits and disposes the dialog. Cancel disposes it without setting the flag. saveEdits()
 * therefore reads false unless OK was chosen, and it shows the choice only after the dialog is
 * dismissed. The constructors without a modal argument make the dialog non-modal. The dialog is
 * centred on screen at creation and can be moved next to a click in a tree control.
 */
package COM.dradevo._119;

import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import com.inprise.jbcl.control.TreeControl;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SaveChangesDialog extends JDialog {
  /**
   * Stays false unless OK is chosen by click or by Enter.
   */
  boolean saveEdits = false;
  XYLayout layout = new XYLayout();
  JPanel panel = new JPanel();
  JLabel messageLabel = new JLabel();
  JButton okButton = new JButton();
  JButton cancelButton = new JButton();

  public SaveChangesDialog(Frame frame, String title, boolean modal)
  {
    super(frame,title,modal);
    try
    {
      jbInit();
      // pack precedes postInit so the panel has its laid-out size when centerOnScreen reads it.
      pack();
      postInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  public SaveChangesDialog(Frame frame)
  {
    this(frame,"",false);
  }
  public SaveChangesDialog(Frame frame,boolean modal)
  {
    this(frame,"",modal);
  }
  public SaveChangesDialog(Frame frame,String title)
  {
    this(frame,title,false);
  }
  public void jbInit() throws Exception
  {
    layout.setWidth(200);
    layout.setHeight(75);
    messageLabel.setText("Save changes?");
    okButton.setLabel("OK");
    okButton.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        okButton_keyPressed(e);
      }
    });
    okButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okButton_actionPerformed(e);
      }
    });
    cancelButton.setLabel("Cancel");
    cancelButton.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        cancelButton_keyPressed(e);
      }
    });
    cancelButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelButton_actionPerformed(e);
      }
    });
    panel.setLayout(layout);
    this.getContentPane().add(panel);
    panel.add(messageLabel, new XYConstraints(60, 9, -1, -1));
    panel.add(okButton, new XYConstraints(19, 38, 80, -1));
    // The two buttons are each 80 wide and sit side by side below the label.
    panel.add(cancelButton, new XYConstraints(103, 38, 80, -1));
  }
  public void postInit()
  {
    centerOnScreen();
    addWindowListener(new DisposeOnCloseAdapter());
  }
  public void centerOnScreen()
  {
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // The panel's size is used, not the dialog's. Example: a 1024 by 768 screen and a 200 by 75
    // panel place the dialog at 412, 346.
    Dimension panelSize = panel.getSize();
    this.setLocation((screenSize.width - panelSize.width) / 2,
        (screenSize.height - panelSize.height) / 2);
  }

  public void moveToMouse(MouseEvent me,TreeControl treeControl)
  {
    // Without a mouse event the dialog keeps its current position.
    if (me == null)
      return;
    // Starts from the parent's screen position, adds the click point minus 100 across and 10 up,
    // less the tree's scroll offsets. Example: a parent at 300, 200 and a click at 150, 40 with no
    // scrolling give 350, 230.
    Point pt = getParent().getLocation();
    int x = me.getX();
    int y = me.getY();
    pt.translate(x - 100 - treeControl.getHorizontalScrollBar().getValue(),
                 y - 10 - treeControl.getVerticalScrollBar().getValue());
    // Clamping stops the dialog from landing left of or above zero when the click is near the
    // parent's corner.
    if (pt.x < 0)
      pt.x = 0;
    if (pt.y < 0)
      pt.y = 0;
    setLocation(pt);
  }

  void okButton_actionPerformed(ActionEvent e)
  {
    saveEdits = true;
    dispose();
  }
  public boolean saveEdits()
  {
    return saveEdits;
  }
  void cancelButton_actionPerformed(ActionEvent e)
  {
    dispose();
  }

  void okButton_keyPressed(KeyEvent e)
  {
    // Only Enter acts here; it sets saveEdits just as a click does, and other keys leave the
    // dialog open.
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      saveEdits = true;
      dispose();
    }
  }

  void cancelButton_keyPressed(KeyEvent e)
  {
    // Enter on Cancel closes the dialog without setting saveEdits.
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      dispose();
  }
}
