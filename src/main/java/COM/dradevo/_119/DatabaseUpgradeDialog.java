/*
 * Builds a modal dialog that names an outdated database and offers Upgrade or Cancel. Callers must
 * set the MainPanel and the database name before showing it, because upgrade reads both. Upgrade
 * connects a new Database under the name with ";upgrade=true" appended, hands it to the panel and
 * closes. Cancel only disposes.
 */
package COM.dradevo._119;

import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shown when a database was made by an older engine version and must be upgraded to open. Upgrade
 * opens it with the upgrade attribute; Cancel leaves it closed.
 */
public class DatabaseUpgradeDialog extends JDialog {
  MainPanel visualDatabasePanel;
  String databaseName;
  JPanel panel1 = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JButton upgradeButton = new JButton();
  JButton cancelButton = new JButton();

  public DatabaseUpgradeDialog(Frame frame) {
    // The true argument makes the dialog modal, so showing it blocks the caller until it is
    // disposed.
    super(frame, "Upgrade Database", true);
    try {
      jbInit();
      // pack runs after jbInit, so the size comes from the 440 by 130 XYLayout set there.
      pack();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    panel1.setLayout(xYLayout1);
    xYLayout1.setWidth(440);
    xYLayout1.setHeight(130);
    jLabel2.setText("Upgrade it so that it can be opened?");
    upgradeButton.setText("Upgrade");
    upgradeButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        upgrade();
      }
    });
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
    this.getContentPane().add(panel1);
    panel1.add(jLabel1, new XYConstraints(15, 20, 410, -1));
    panel1.add(jLabel2, new XYConstraints(15, 45, 410, -1));
    panel1.add(upgradeButton, new XYConstraints(115, 85, 100, -1));
    panel1.add(cancelButton, new XYConstraints(225, 85, 100, -1));
    addWindowListener(new DisposeOnCloseAdapter());
  }

  public void setVisualDatabasePanel(MainPanel panel) {
    visualDatabasePanel = panel;
  }

  public void setDatabaseName(String name) {
    databaseName = name;
    // The message label is filled only here, so this call must come before the dialog is shown.
    jLabel1.setText("The database " + name + " was made by an older version.");
  }

  /** Opens the database with ;upgrade=true; an error is shown and the dialog stays. */
  public void upgrade() {
    // The panel's connSource is read outside the try, so a null panel throws here and never
    // reaches the ErrorDialog.
    Database db = new Database(databaseName + ";upgrade=true", visualDatabasePanel.connSource);
    try {
      db.setStatusSaved();
      db.connect();
      // After connecting, setName is given databaseName without the ";upgrade=true" suffix that
      // was used to connect.
      db.setName(databaseName);
      visualDatabasePanel.addDatabase(db);
      dispose();
    }
    catch(Exception e) {
      new ErrorDialog(visualDatabasePanel.getFrame(), e);
    }
  }
}
