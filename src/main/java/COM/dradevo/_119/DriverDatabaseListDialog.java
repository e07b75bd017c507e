/*
 * Dialog that hosts a DriverDatabaseListPanel, registers a DisposeOnCloseAdapter window listener,
 * packs to the panel's size and centers itself on screen. Once the dialog closes, the caller reads
 * the chosen database name through getName.
 */
package COM.dradevo._119;

import java.awt.Frame;

import javax.swing.JDialog;

public class DriverDatabaseListDialog extends JDialog {
  DriverDatabaseListPanel panel1 = new DriverDatabaseListPanel();

  public DriverDatabaseListDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      getContentPane().add(panel1);
      pack();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public DriverDatabaseListDialog(Frame frame) {
    // The frame-only form makes the dialog modal and gives it a default title.
    this(frame, "Driver Database List", true);
  }

  public DriverDatabaseListDialog(Frame frame, boolean modal) {
    this(frame, "", modal);
  }
  public DriverDatabaseListDialog(Frame frame, String title) {
    this(frame, title, false);
  }
  public void jbInit() throws Exception{
    addWindowListener(new DisposeOnCloseAdapter());
  }

  public void postInit() {
    ImageResources.centerOnScreen(this);
  }

  /**
   * Overrides Component.getName to return the panel's chosen database, which stays null until OK
   * picks a row.
   */
  public String getName() {
    return panel1.getName();
  }
}
