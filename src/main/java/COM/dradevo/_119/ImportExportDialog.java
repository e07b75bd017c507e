/*
 * Hosts an ImportExportPanel that imports into or exports from a given table or alias over a
 * connection, and titles the dialog after that object's name. The dialog is packed, but it is
 * centered and shown only once the panel reports a file picked for reading or saving; otherwise
 * the constructor returns with it hidden.
 */
package COM.dradevo._119;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.sql.Connection;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class ImportExportDialog extends JDialog {
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  ImportExportPanel importExportPanel;

  public ImportExportDialog(Frame parent, String title,
                            boolean modal, boolean doImport,
                            TableNode tableOrAlias,Connection conn) {
    super(parent, title, modal);

    // Must be created before jbInit, which adds it to the content pane.
    importExportPanel = new ImportExportPanel(doImport, tableOrAlias, conn);

    if (doImport) {
      setTitle("Import for " + tableOrAlias.getName());
    } else {
      setTitle("Export from " + tableOrAlias.getName());
    }

    try {
      jbInit();
      pack();
      // Show the dialog only if a file was picked.
      if (doImport) {
        if (!importExportPanel.filePicked())
          return;
      } else if (!importExportPanel.fileForSavePicked()) {
        return;
      }
      ImageResources.centerOnScreen(this);
      show();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public ImportExportDialog(Frame parent, boolean doImport,
                            TableNode tableOrAlias,Connection conn) {
    // The "Import/Export" title is replaced straight away by an import or export title built from
    // the node's name.
    this(parent, "Import/Export", true, doImport, tableOrAlias, conn);
  }

  void jbInit() throws Exception {
    panel1.setLayout(borderLayout1);
    getContentPane().add(panel1);
    panel1.add(importExportPanel, BorderLayout.CENTER);
  }

}
