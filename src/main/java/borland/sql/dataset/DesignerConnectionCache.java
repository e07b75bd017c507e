/*
 * Keeps a static, synchronized list pairing each connection descriptor with an open connection and
 * a reference count. findConnection returns the first matching entry and counts another holder,
 * and releaseConnection decrements that count and drops the entry at zero.
 */
package borland.sql.dataset;

import java.sql.Connection;
import java.util.Vector;

/**
 * Reference-counted cache of connections, looked up by connection descriptor.
 */

public class DesignerConnectionCache {

  private static Vector cache = new Vector();
  ConnectionDescriptor descriptor;
  int refCount;
  java.sql.Connection connection;

  public DesignerConnectionCache(ConnectionDescriptor connd, java.sql.Connection con) {
    descriptor = connd;
    connection = con;
    refCount = 1; // start with one ref
  }

  static synchronized void addConnection(ConnectionDescriptor connd, Connection con) {
    // No duplicate check is made, so a later entry for a matching descriptor stays hidden behind
    // an earlier one.
    if ((connd == null) || (con == null))
      return;
    DesignerConnectionCache next = new DesignerConnectionCache(connd, con);
    cache.addElement(next);
  }

  static synchronized Connection findConnection(ConnectionDescriptor connd) {
    DesignerConnectionCache next = null;
    if (connd == null)
      return null;

    for (int i = 0; i < cache.size(); i++) {
      next = (DesignerConnectionCache) cache.elementAt(i);
      if (next.descriptor.matches(connd)) {
        next.refCount += 1;
        return next.connection;
      }
    }

    return null;
  }

  static synchronized boolean releaseConnection(Connection conn) {
    for (int i = 0; i < cache.size(); i++) {
      DesignerConnectionCache next = (DesignerConnectionCache) cache.elementAt(i);
      if (conn == next.connection) {
        next.refCount -= 1;
        // Returns true only when the entry is removed; after one add and one find the count is
        // two, so the first release returns false.
        if (next.refCount <= 0) {
          // we've released our one and only reference, remove from cache
          cache.removeElementAt(i);
          return true;
        }
        return false;
      }
    }
    // A connection not in the cache is reported as released.
    return true;
  }

  public static synchronized void shutDown() {
    for (int i = 0; i < cache.size(); i++) {
      try {
        DesignerConnectionCache next = (DesignerConnectionCache) cache.elementAt(i);
        // Close failures are ignored so the remaining connections are still closed.
        next.connection.close();
      } catch (Exception ignore) {}
    }
    cache = new Vector();
  }

}
