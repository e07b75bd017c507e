/*
 * A file panel with OK and Cancel buttons inside the open-by-name dialog, which opens the named
 * database through the dialog's main panel. An OK click, Enter on OK, ok() and
 * openDatabaseFromDirectory all end in openDatabase. Cancel only closes the dialog. The panel's
 * top-level ancestor must be an OpenDatabaseDialog, because openDatabase casts to that type.
 */
package COM.dradevo._119;

import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;

public class OpenByNamePanel extends BasePanel implements OkHandler
{
  XYLayout xYLayout1 = new XYLayout();
  FilePanel urlPanel = new FilePanel(this);
  JButton okButton = new JButton();
  JButton cancelButton = new JButton();

  public OpenByNamePanel()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception
  {
    xYLayout1.setWidth(457);
    xYLayout1.setHeight(135);
    okButton.setLabel("OK");
    okButton.addKeyListener(new OpenByNameOkButtonKeyAdapter(this));
    okButton.addActionListener(new OkButtonAdapter(this));
    cancelButton.setLabel("Cancel");
    cancelButton.addKeyListener(new CancelButtonKeyAdapter(this));
    cancelButton.addActionListener(new CancelDialogActionAdapter(this));
    setLayout(xYLayout1);
    add(urlPanel, new XYConstraints(5, 5, -1, 96));
    add(okButton, new XYConstraints(285, 103, 80, -1));
    add(cancelButton, new XYConstraints(370, 103, 80, -1));
  }
  /*
   * ======================================================================
   * callbacks
   */

  public void dispose()
  {
    ((JDialog) getTopLevelAncestor()).dispose();
  }

  /**
  Fetches a database after the select database from file dialog is completed.
  */
  public void openDatabaseFromDirectory()
  {
    urlPanel.browseDirectory();
    // Opens whatever name the file panel holds after browsing. If that name is empty, the dialog
    // simply closes.
    openDatabase();
  }

  /**
  Opens the database named in the panel.
   */
  public void ok()
  {
    openDatabase();
  }

  public void openDatabase()
  {
    // The top window is disabled before the open call, so the dialog takes no further input while
    // the database opens.
    getTopWindow().setEnabled(false);
    String name = urlPanel.getName();
    // An empty name skips the open, but the dialog is still disposed below.
    if (!name.equals(""))
    {
      ((OpenDatabaseDialog) getTopLevelAncestor()).visualDatabasePanel.openDatabase(name);
    }
    dispose();
  }

  public void setDefaultFocus()
  {
    urlPanel.setDefaultFocus();
  }

  void okButton_actionPerformed(ActionEvent e)
  {
    openDatabase();
  }

  void cancelButton_actionPerformed(ActionEvent e)
  {
    dispose();
  }

  void okButton_keyPressed(KeyEvent e)
  {
    // Pressing Enter while OK has focus does the same as clicking it.
    if (e.getKeyCode() == e.VK_ENTER)
    {
      openDatabase();
    }
  }

  void cancelButton_keyPressed(KeyEvent e)
  {
    // Pressing Enter while Cancel has focus closes the dialog without opening anything.
    if (e.getKeyCode() == e.VK_ENTER)
    {
      dispose();
    }
  }
}
