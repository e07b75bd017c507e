/*
 * Shows a BasePanel inside a JDialog, with label as the title and boolLabel as the modal flag. The
 * constructor runs jbInit, adds the panel, packs, then calls postInit. postInit resizes to a fixed
 * 640x480 and registers a DisposeOnCloseAdapter. If any step throws, the stack trace is printed
 * and the dialog is left only partly built.
 */
package COM.dradevo._119;

import java.awt.Frame;

import javax.swing.JDialog;

public class PanelDialog  extends JDialog {

  BasePanel panel1;
  public PanelDialog(
                     BasePanel panel,
                     Frame parent,
                     String label,
                     boolean boolLabel,
                     Object initializationObject
                     ) {
    super(parent, label, boolLabel);
    panel1 = panel;
    try {
      jbInit();
      this.getContentPane().add(panel1);
      pack();
      postInit();
    } // end of try
    catch (Exception ex) {
      ex.printStackTrace();
    } // end of catch
  }
   public void postInit(){
     // This runs after pack(), so the fixed size replaces the packed preferred size.
     setSize(640,480);
     addWindowListener (new DisposeOnCloseAdapter ());
   }

   /**Component initialization*/
   public void jbInit() throws Exception  {
  }

}
