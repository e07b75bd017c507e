/*
 * Lists the databases reported by DatabaseSession for the configured driver class, host and port,
 * and lets the user pick one with OK or a double click. The pick is kept in selectedName and the
 * enclosing dialog is disposed. Cancel disposes the dialog without setting a name.
 */
package COM.dradevo._119;

import borland.jbcl.layout.XYConstraints;

import com.inprise.jbcl.control.BevelPanel;
import com.inprise.jbcl.control.ListControl;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JDialog;

public class DriverDatabaseListPanel extends BasePanel{
  ListControl databaseList = new ListControl();
  JButton okButton = new JButton();
  /**
   * Null until ok() runs with a row selected.
   */
  String selectedName;
  BevelPanel bevelPanel1 = new BevelPanel();
  JButton cancelButton = new JButton();
  BorderLayout borderLayout1 = new BorderLayout();
  BevelPanel bevelPanel2 = new BevelPanel();

  public DriverDatabaseListPanel() {
    try {
      jbInit();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    addComponentListener(new ComponentShownAdapter(this));
    databaseList.setEditInPlace(false);
    databaseList.setItems(null);
    // The list stays read-only until the panel is first shown, when shown() turns this off.
    databaseList.setReadOnly(true);
    databaseList.addMouseListener(new DatabaseListMouseAdapter(this));
    okButton.setLabel("OK");
    bevelPanel1.setBevelInner(0);
    cancelButton.setLabel("Cancel");
    bevelPanel2.setBevelInner(0);
    bevelPanel2.setMargins(new Insets(4, 0, 4, 0));
    cancelButton.addActionListener(new CancelButtonListener(this));
    okButton.addActionListener(new OkButtonActionAdapter(this));
    setLayout(borderLayout1);
    add(databaseList, "Center");
    add(bevelPanel1, "South");

    bevelPanel1.add(bevelPanel2, new XYConstraints(11, 0, 381, -1));
    bevelPanel2.add(okButton, new XYConstraints(100, 3, 80, -1));
    bevelPanel2.add(cancelButton, new XYConstraints(185, 3, 80, -1));
  }

  /**
   * The panel must sit inside a JDialog; the top-level ancestor is cast to one.
   */
  public void dispose() {
    ((JDialog)getTopLevelAncestor()).dispose();
  }

  public void ok() {
    int[] selected=databaseList.getSelection().getAll();
    // With no row selected, OK does nothing and the dialog stays open.
    if(selected.length==0) return;
    int index=selected[0];
    selectedName=(String)databaseList.get(index);
    dispose();
  }
  public void cancel() {
    dispose();
  }

  public void postInit() {
    databaseListInit();
  }
  public String getName() {
    return selectedName;
  }

  public void databaseListInit() {
    try {
      String driverClass = Settings.getDriverClass();
      String host = Settings.getHost();
      String port = Settings.getPort();

      QueryResult databasesTable=null;
      // With no driver class the table stays null and the list remains empty.
      if((driverClass!=null)&&(driverClass.length()>0))
        databasesTable=DatabaseSession.getDatabaseList(driverClass,host,port);
      if (databasesTable==null) return;
      // The array is sized from getSize, and i counts rows so that each row fills one slot.
      String[] items=new String[databasesTable.getSize()];
      int i=0;
      ResultRow row=null;
      for(Enumeration e=databasesTable.getRows();e.hasMoreElements();i++) {
        row=(ResultRow)e.nextElement();
        // Each row's "Databases" column is read as a String.
        items[i]=(String)row.getObject("Databases");
      }
      databaseList.setItems(items);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  public void shown(){
    databaseList.setReadOnly(false);
  }

  void okButton_actionPerformed(ActionEvent e) {
    ok();
  }

  void databaseList_mouseReleased(MouseEvent e) {
    // A double click, seen on mouse release, acts like OK.
    if(e.getClickCount()>1) ok();
  }

  void this_componentShown(ComponentEvent e) {
    shown();
  }

  void cancelButton_actionPerformed(ActionEvent e) {
    cancel();
  }
}
