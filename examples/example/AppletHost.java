// An example host for the program embedded as an applet: it does a host's part and no more. A Frame holds an
// Applet; the program builds its tree inside it; the databases named on the command line are connected here and
// handed over with setDatabases. Start: see README.md.
package example;

import COM.dradevo._119.ConnectionSpec;
import COM.dradevo._119.Database;
import COM.dradevo._119.DatabasesApplet;
import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

public class AppletHost {
  public static void main(String[] args) throws Exception {
    Frame frame = new Frame("Applet host");
    Applet host = new Applet();
    frame.add(host);
    ConnectionSpec connSource = new ConnectionSpec();
    DatabasesApplet databases = new DatabasesApplet(host, connSource, args);
    Vector connected = new Vector();
    for (int i = 0; i < args.length; i++) {
      Database db = new Database(args[i], connSource);
      db.connect();
      connected.addElement(db);
    }
    databases.setDatabases(connected);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { System.exit(0); }
    });
    frame.pack();
    frame.setVisible(true);
  }
}
