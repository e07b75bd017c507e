/*
 * Provides right-aligned OK and Cancel buttons that start disabled and are switched together by
 * setEdits. Both act on the current EditPanel, which must be set before either button is used. ok
 * shows a saving status around EditPanel.ok and keeps the buttons enabled only if that save
 * failed, while cancel always disables them.
 */
package COM.dradevo._119;

import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

public class OkCancelPanel extends JPanel {
  EditPanel editPanel;

  JPanel jPanel1 = new JPanel();
  XYLayout xYLayout2 = new XYLayout();
  JButton cancelButton = new JButton();

  JButton okButton = new JButton();
  BorderLayout borderLayout1 = new BorderLayout();

  public OkCancelPanel(EditPanel editPanel) {
    this.editPanel = editPanel;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    this.setPreferredSize(new Dimension(155, 30));
    jPanel1.setPreferredSize(new Dimension(165, 30));
    cancelButton.setEnabled(false);
    cancelButton.setText("Cancel");
    cancelButton.setToolTipText("Undo changes");
    cancelButton.addActionListener(new CancelButtonAdapter(this));
    okButton.addActionListener(new OkCancelPanelOkButtonListener(this));
    okButton.setToolTipText("Save changes");
    okButton.setText("OK");
    okButton.setEnabled(false);
    jPanel1.setLayout(xYLayout2);
    this.setLayout(borderLayout1);
    this.add(jPanel1, BorderLayout.EAST);
    // OK at x 0 and Cancel at x 85, each 80 wide, end at 165 pixels, which is the preferred width
    // of jPanel1.
    jPanel1.add(cancelButton, new XYConstraints(85, 5, 80, 25));
    jPanel1.add(okButton, new XYConstraints(0, 5, 80, 25));

  }

  public EditPanel getEditPanel() {
    return editPanel;
  }

  public void setEditPanel(EditPanel editPanel) {
    this.editPanel = editPanel;
  }

  /**
   * Returns the EditPanel's result; the status text is cleared afterwards whether or not the save
   * worked.
   */
  public boolean ok() {
    editPanel.setStatusText("Saving...");

    boolean success = getEditPanel().ok();

    editPanel.setStatusText("");

    setEdits(!success);

    return success;
  }

  public void cancel() {
    getEditPanel().cancel();
    setEdits(false);
  }

  public void setEdits(boolean edits) {
    okButton.setEnabled(edits);
    cancelButton.setEnabled(edits);
  }

  void okButton_actionPerformed(ActionEvent e) {
    ok();
  }

  void cancelButton_actionPerformed(ActionEvent e) {
    cancel();
  }

}
