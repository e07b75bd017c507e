/*
 * Shows a DirectoryDialog panel inside a non-resizable dialog. Both public constructors make it
 * modal and titled "Browse for Folder". Callers read the chosen folder afterwards through
 * getDirectory, which asks the panel.
 */
package COM.dradevo._119;

import java.awt.Frame;

import javax.swing.JDialog;

public class BrowseDirectoryDialog extends JDialog {
  DirectoryDialog browsePanel;
  String directory;

  /**
   * directory may be null; it is passed unchanged to DirectoryDialog.
   */
  BrowseDirectoryDialog(Frame frame, String title, boolean modal,String directory)
  {
    super(frame,title,modal);
    // Setup failures are printed and not rethrown, so the constructor always returns.
    try
    {
      setResizable(false);
      browsePanel = new DirectoryDialog(directory);
      jbInit();
      getContentPane().add(browsePanel);
      setSize(341,354);
      // pack runs after setSize, so the final size comes from the content's preferred size rather
      // than 341 by 354.
      pack();
      // postInit runs after pack so centering uses the packed size.
      postInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  //Construct the dialog
  public BrowseDirectoryDialog(Frame frame)
  {
    this(frame,"Browse for Folder",true,null);
  }
  public BrowseDirectoryDialog(Frame frame,String directory)
  {
    this(frame,"Browse for Folder",true,directory);
  }
  //Component initialization
  void jbInit() throws Exception
  {
  }
  void postInit()
  {
    addWindowListener(new DisposeOnCloseAdapter());
    ImageResources.centerOnScreen(this);
    browsePanel.scrollSubfocus();
  }
  public String getDirectory()
  {
    return browsePanel.getDirectory();
  }
}
