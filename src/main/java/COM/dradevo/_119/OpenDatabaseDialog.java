/*
 * Holds an OpenByNamePanel in a dialog and keeps the main panel that the inner panel uses to open
 * the chosen database.
 */
package COM.dradevo._119;

import java.awt.Frame;

import javax.swing.JDialog;

public class OpenDatabaseDialog extends JDialog
{
  OpenByNamePanel panel = new OpenByNamePanel();

  /**
   * This field is public because the inner panel reaches it by casting its top-level ancestor to
   * this class.
   */
  public MainPanel visualDatabasePanel;

  public OpenDatabaseDialog(Frame owner, String title, boolean modal, MainPanel visualDatabasePanel)
  {
    super(owner, title, modal);
    this.visualDatabasePanel = visualDatabasePanel;
    try
    {
      jbInit();
      getContentPane().add(panel);
      // Packing before postInit means centering uses the packed size.
      pack();
      postInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public OpenDatabaseDialog(Frame owner, MainPanel visualDatabasePanel)
  {
    this(owner, "Open by Name", true, visualDatabasePanel);
  }

  public void jbInit() throws Exception
  {
    addWindowListener(new DisposeOnCloseAdapter());
  }

  public void postInit()
  {
    ImageResources.centerOnScreen(this);
    panel.setDefaultFocus();
  }

  public void openDatabaseFromDirectory()
  {
    panel.openDatabaseFromDirectory();
  }
}
