/*
 * Opens an inspector on an object, either as a dialog or as a frame, using a MethodInspectorPanel
 * when methods are included and a plain ObjectTreePanel otherwise. The constructors that take no
 * frame create a hidden owner Frame, open a method-inspecting dialog on it and then pass the owner
 * to disposeOwnerWhenDone. main reads two boolean flags and inspects an instance of a class loaded
 * by name.
 */
package COM.dradevo._119;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ObjectInspectorLauncher {
  /**
   * Always false here, so the frame branch validates rather than packs.
   */
  boolean packFrame=false;

  public ObjectInspectorLauncher() {
    this(null);
  }

  public ObjectInspectorLauncher(Object o) {
    this(o, new Frame());
  }

  private ObjectInspectorLauncher(Object o, Frame owner) {
    this(o, true, true, owner);
    disposeOwnerWhenDone(owner);
  }

  /**
   * The hidden owner of a closed dialog would keep the process running. A modal dialog is closed
   * by now; a modeless one takes its owner along when it is closed.
   */
  private static void disposeOwnerWhenDone(final Frame owner) {
    Window[] owned=owner.getOwnedWindows();
    // Only the first owned window is checked. If it is already closed, or there is none, the owner
    // is disposed at once.
    if (owned.length>0 && owned[0].isDisplayable())
      owned[0].addWindowListener(new WindowAdapter() {
        public void windowClosed(WindowEvent e) { owner.dispose(); }
      });
    else owner.dispose();
  }

  /**
   * Opens a frame rather than a dialog and passes no owner, so no owner cleanup is needed.
   */
  public ObjectInspectorLauncher(Object o, boolean includeMethods) {
    this(o, includeMethods, false, null);
  }

  public ObjectInspectorLauncher(Object o, boolean includeMethods,
                                 boolean asDialog, Frame frame) {
    BasePanel mainPanel=null;
    if (includeMethods)
      mainPanel=new MethodInspectorPanel(o);
    else
      mainPanel=new ObjectTreePanel(o);

    if (asDialog) {
      Dialog dialog=new PanelDialog(mainPanel,
                                            frame,"Object Inspector",
                                            includeMethods,o);
      BasePanel.centerOnScreen(dialog);
      dialog.show();
    } else {
      PanelFrame frame1 = new PanelFrame(mainPanel);
      //Validate frames that have preset sizes
      //Pack frames that have useful preferred size info, e.g. from their layout
      if (packFrame) {
        frame1.pack();
      }
      else {
        frame1.validate();
      }
      // The frame is centered at a 638 by 478 size, shown, and only then given its final 640 by
      // 480 size.
      frame1.setSize(638, 478);
      BasePanel.centerOnScreen(frame1);
      frame1.setVisible(true);
      frame1.setSize(640, 480);

    }
  }
  public static void main(String[] args) throws Exception {
    boolean includeMethods=true, asDialog=false;
    // A Boolean built from a string is true only for "true" in any letter case, so any other
    // argument gives false.
    if (args.length>0) includeMethods=(new Boolean(args[0])).booleanValue();
    if (args.length>1) asDialog=(new Boolean(args[1])).booleanValue();
    Object testObject=null;
    try{
      Class clazz=Class.forName("COM.cloudscape.ui.ObjectInspectTest");
      // If the class cannot be loaded or instantiated, the trace is printed and the inspector
      // opens on null.
      testObject=clazz.newInstance();
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
    // As in the private constructor, the hidden owner is disposed once the inspector no longer
    // needs it.
    Frame owner=new Frame();
    new ObjectInspectorLauncher(testObject, includeMethods, asDialog, owner);
    disposeOwnerWhenDone(owner);

  }
}
