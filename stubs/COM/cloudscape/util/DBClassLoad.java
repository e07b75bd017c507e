// Stand-in for the engine's DBClassLoad: starts an application's main method with the class
// loaded through the database's class loader (its class path, jar files stored in the database,
// then the program's own), by the driver's procedure STANDIN.INVOKEMAIN.
package COM.cloudscape.util;

import java.sql.CallableStatement;
import java.sql.Connection;

public class DBClassLoad {
  public static void invokeMain(Connection c, String className, String[] args) throws Exception {
    CallableStatement cs = c.prepareCall("CALL STANDIN.INVOKEMAIN(?)");
    cs.setString(1, className);
    cs.execute();
    cs.close();
  }

  /** STANDIN.INVOKEMAIN: runs className.main in a new thread. */
  public static void invokeMain(String className) throws Exception {
    final Class c = org.apache.derby.iapi.sql.conn.ConnectionUtil.getCurrentLCC().getLanguageConnectionFactory()
      .getClassFactory().loadApplicationClass(className);
    final java.lang.reflect.Method main = c.getMethod("main", new Class[] {String[].class});
    new Thread(className) {
      public void run() {
        try {
          main.invoke(null, new Object[] {new String[0]});
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }.start();
  }
}
