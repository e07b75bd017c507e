/*
 * Creates a copy file for a publication in a modal dialog. A save file is requested first, and the
 * constructor returns unshown if none is picked. With no parameters the copy SQL runs at once
 * after a notice; otherwise the dialog is shown for parameter entry.
 */
package COM.dradevo._119;

import com.inprise.jbcl.control.Message;

import java.awt.Frame;

import javax.swing.JDialog;

public class PublicationCopyDialog extends JDialog {
  CopyPublicationPanel pubCopyEditPanel = new CopyPublicationPanel();

  public PublicationCopyDialog(Frame parent, Publication dom) {
    super(parent, "Create Publication Copy File", true);

    pubCopyEditPanel.setPublication(dom);

    try {
      jbInit();
      pack();
      if (!pubCopyEditPanel.fileForSavePicked())
        return;

      if (dom.getParameters().size() == 0) {

        (new Message(parent, "Message", 
              "No parameters need to be specified.")).show();

        pubCopyEditPanel.executeCopyFileSQL();

        return;
      }

      ImageResources.centerOnScreen(this);
      show();
    }
    catch (Exception e) {
      // Any failure is both printed and reported to the user in an error message box.
      e.printStackTrace();
      (new Message(parent, "Error",
            "The publication copy file could not be created: " + e)).show();
    }
  }

  void jbInit() throws Exception {
    getContentPane().add(pubCopyEditPanel);
  }
}
