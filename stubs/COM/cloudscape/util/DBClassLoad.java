// Stand-in for the engine's DBClassLoad: classes loaded through the database's class loader (its
// class path of jar files stored in the database, then the program's own), by the driver's
// routines STANDIN.INVOKEMAIN, CLASSLOADER and NEWINSTANCE.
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

  public static Class load(String className) throws Exception {
    return org.apache.derby.iapi.sql.conn.ConnectionUtil.getCurrentLCC().getLanguageConnectionFactory().getClassFactory()
      .loadApplicationClass(className);
  }

  /** STANDIN.INVOKEMAIN: runs className.main in a new thread. */
  public static void invokeMain(String className) throws Exception {
    final java.lang.reflect.Method main = load(className).getMethod("main", new Class[] {String[].class});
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

  /** STANDIN.CLASSLOADER: the loader of className; the database's own (for a stored jar) as a DBClassLoad loader. */
  public static Object classLoader(String className) throws Exception {
    ClassLoader l = load(className).getClassLoader();
    return l != null && l.getClass().getName().startsWith("org.apache.derby.") ? new ClassLoader(l) {} : l;
  }

  /** STANDIN.NEWINSTANCE */
  public static Object newInstance(String className) throws Exception {
    return load(className).getDeclaredConstructor().newInstance();
  }
}
