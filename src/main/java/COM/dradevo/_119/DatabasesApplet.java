/*
 * Starts the tool either as a standalone window or inside a host applet. The three-argument
 * constructor checks that Swing classes load, exiting if not, then sets the look and feel and
 * sends System.err to the log file before building any UI. With no host applet it creates,
 * validates and shows a VisualDatabaseFrame and passes the arguments to openDatabases; with a host
 * it stores the applet and connection spec and calls init, which clears the host and places a
 * MainPanel inside a bevel panel. setDatabases forwards to whichever of the frame or the panel
 * exists.
 */
package COM.dradevo._119;

import com.inprise.jbcl.control.BevelPanel;
import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.SystemColor;
import java.awt.TextField;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Bootstrap code. When run as an Applet, simply acts as a container for the VisualDatabasePanel.
 * When run as an Application, bootstraps the VisualDatabaseFrame.
 */
public class DatabasesApplet extends Applet {
  BorderLayout borderLayout1;
  BorderLayout borderLayout2;
  BevelPanel bevelPanel1;
  ImageResources images;
  VisualDatabaseFrame frame;
  MainPanel visualDatabasePanel1;
  Applet applet;
  /**
   * False means the frame is validated at its preset size instead of being packed to its layout's
   * preferred size.
   */
  boolean packFrame = false;
  ConnectionSpec connSource;
  FlowLayout flowLayout1 = new FlowLayout();

  /**Construct the application*/
  public DatabasesApplet() {
    // Passes a null host, so this constructor takes the frame path and calls openDatabases with an
    // empty argument array.
    this(null, new ConnectionSpec(), new String[0]);
  }

  public DatabasesApplet(String[] args) {
    this(null, new ConnectionSpec(), args);
  }
  public DatabasesApplet(Applet applet, ConnectionSpec connSource, String[] args) {
    // showAWTErrorDialog is modal, so the exit happens only after that dialog has returned.
    if (!swingInClasspath()) {
      System.exit(0);
    }
    // The look and feel is set before any Swing component is created, so every component built
    // afterwards picks it up.
    setLookAndFeel();
    redirectSystemErrToLog();
    if (applet == null) {
      frame = new VisualDatabaseFrame(connSource);
      //Validate frames that have preset sizes
      //Pack frames that have useful preferred size info, e.g. from their layout
      if (packFrame) {
        frame.pack();
      } else {
        frame.validate();
      }
      images = new ImageResources(null);
      frame.setIconImage(images.getSysVisualIcon(this));
      frame.setVisible(true);
      frame.openDatabases(args);
    } else {
      this.applet = applet;
      this.connSource = connSource;
      init();
    }
  }

  public boolean swingInClasspath() {
    try {
      // Class.forName throws ClassNotFoundException when the class is absent from the classpath,
      // which the catch below turns into the error dialog and a false result.
      Class.forName("javax.swing.UIManager");
    } catch (Exception e) {
      // if no javax.swing.UIManager classes, that means the classpath
      // does not include swing.jar
      showAWTErrorDialog();
      return false;
    }
    return true;
  }

  // Show the java.awt error dialog if swing not found in classpath
  public void showAWTErrorDialog() {

    // The dialog is built from AWT classes alone because it must work when Swing cannot be loaded;
    // the new Frame serves as the owner that the Dialog constructor requires.
    Dialog errorDialog = new Dialog(new Frame(), "Error", true);
    errorDialog.setSize(400,150);
    errorDialog.setLayout(new FlowLayout(FlowLayout.LEFT));
    errorDialog.add(new Label("The swingall.jar file is missing."));
    errorDialog.add(new Label("For help in fixing this problem please visit:"));
    errorDialog.add(new TextField("http://www.dbvendor.example/support/TechInfo/fyi_swing.html"));
    errorDialog.addWindowListener(new DisposeOnCloseAdapter());
    ImageResources.centerOnScreen(errorDialog);
    errorDialog.show();
  }

  /**Redirect System.err to the log file */
  public void redirectSystemErrToLog() {
    try {
      // Any failure opening the log stream is ignored, and System.err keeps its previous target.
      System.setErr(new ErrorLogStream(Settings.logFileName()));
    }
    catch(Exception e) {
    }
  }

  /**Set the Look and Feel*/
  public void setLookAndFeel() {
    try {
      String OSName = System.getProperty("os.name").toUpperCase();
      // Metal is chosen on any OS whose uppercased name lacks WIN, and also on Windows when the
      // system property SysVisual.forceMetal is "true"; for example "Windows NT" becomes "WINDOWS
      // NT", contains WIN, and without the property gets the Windows look.
      if ((OSName.indexOf("WIN") == -1)
          || (Boolean.getBoolean("SysVisual.forceMetal"))) {
        UIManager.setLookAndFeel(new MetalLookAndFeel());
      }
      else {
        UIManager.setLookAndFeel(new WindowsLookAndFeel());
      }
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Replace any instances of Color.lightGray in the UIDefaults with
   * SystemColor.control.
   */
  public void fixWindowsColorsBug() {
    try {
      UIDefaults defaults = UIManager.getDefaults();
      // Only entries whose value is a Color equal to Color.lightGray are replaced; every other
      // entry is left unchanged.
      for (Enumeration e=defaults.keys(); e.hasMoreElements();) {
        String key = (String)e.nextElement();
        Object value = defaults.get(key);
        if (value instanceof Color) {
          Color color = (Color) value;
          if (color.equals(Color.lightGray)) {
            defaults.put(key, SystemColor.control);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**Main method */
  public static void main(String[] args) {
    new DatabasesApplet(null, new ConnectionSpec(true), args);
  }

  public void setDatabases(Vector databases) {
    // frame is set only on the no-host path; otherwise jbInit must already have run so that
    // visualDatabasePanel1 exists.
    if (frame != null) {
      frame.setDatabases(databases);
    } else {
      visualDatabasePanel1.setDatabases(databases);
    }
  }

  /**Initialize the applet*/
  public void init() {
    try  {
      // A null applet means this instance is its own host; otherwise the host's existing
      // components are removed before this panel is placed in it.
      if (applet == null) {
        applet = this;
      } else {
        applet.removeAll();
        applet.invalidate();
      }
      jbInit();
      postInit();
    }
    catch (Exception e)  {
      e.printStackTrace();
    }
  }


  //Get Applet information
  public String getAppletInfo() {
    return "Databases";
  }

  //Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }

  /**Component initialization*/
  public void jbInit() throws Exception{
    applet.setSize(new Dimension(650, 510));
    // Each component is created only when null, so calling jbInit again reuses the existing
    // objects instead of building new ones.
    if (borderLayout1 == null) {
      borderLayout1 = new BorderLayout();
    }
    // When applet is this same instance, the border layout set on the next line replaces this flow
    // layout.
    this.setLayout(flowLayout1);
    applet.setLayout(borderLayout1);
    applet.setBackground(SystemColor.control);
    if (borderLayout2 == null) {
      borderLayout2 = new BorderLayout();
    }
    if (bevelPanel1 == null) {
      bevelPanel1 = new BevelPanel();
    }
    bevelPanel1.setLayout(borderLayout2);
    applet.add(bevelPanel1, BorderLayout.CENTER);
    if (visualDatabasePanel1 == null) {
      visualDatabasePanel1 = new MainPanel(this, connSource);
    }
    bevelPanel1.add(visualDatabasePanel1, BorderLayout.CENTER);
    applet.validate();
    applet.repaint();
  }

  public void postInit() {
  }
}
