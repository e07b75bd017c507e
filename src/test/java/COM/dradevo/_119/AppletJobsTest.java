/*
 * Three tests build the program's applet classes directly and check the result. A hosted
 * DatabasesApplet is given a connected in-memory database and must select it in its tree. The
 * no-argument constructor yields a frame with no databases, or an applet that its panel fills
 * after layout.
 */
package COM.dradevo._119;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.Window;
import java.sql.DriverManager;
import java.util.Vector;
import org.junit.Test;

// The program embedded in a host applet (S2), joined as a host joins it; and its no-argument start.
public class AppletJobsTest {
  @Test
  public void hostAppletShowsTheDatabasesItHandsOver() throws Exception {
    Class.forName("COM.cloudscape.core.JDBCDriver");
    // Creates the in-memory database, then closes that connection, so the database exists before
    // Database connects to it by name.
    DriverManager.getConnection("jdbc:cloudscape:memory:hosted;create=true").close();
    ConnectionSpec connSource = new ConnectionSpec();
    Applet host = new Applet();
    // Puts the host into a frame so that it sits in a window hierarchy, as an embedded applet
    // does.
    new Frame().add(host);
    DatabasesApplet applet = new DatabasesApplet(host, connSource, new String[0]);
    Database db = new Database("memory:hosted", connSource);
    db.connect();
    Vector databases = new Vector();
    databases.addElement(db);
    applet.setDatabases(databases);
    MainPanel main = applet.visualDatabasePanel1;
    // Moving the tree's subfocus to the database's node is what must leave the panel holding it as
    // selectedDomain.
    main.treeControl1.setSubfocus(main.locationFor(db));
    assertSame(db, main.selectedDomain);
  }

  @Test
  public void noArgumentStartOpensAnEmptyFrame() {
    DatabasesApplet applet = new DatabasesApplet();
    assertFalse(applet.frame.visualDatabasePanel1.databases.size() > 0);
    // Disposes every window, including the frame the constructor opened, so none of them lingers
    // into later tests.
    for (Window w : Window.getWindows()) w.dispose();
  }

  // Started by a browser, with no host applet, the program fills the applet itself.
  @Test
  public void appletWithoutAHostIsFilledByItsPanel() {
    DatabasesApplet applet = new DatabasesApplet();
    applet.init();
    applet.doLayout();
    // After layout, the panel's size must equal the applet's own size, which shows that it fills
    // the whole area.
    assertEquals(applet.getSize(), applet.bevelPanel1.getSize());
    for (Window w : Window.getWindows()) w.dispose();
  }
}
