/*
 * Keeps a registry of named SQL statements loaded from a properties resource, each wrapped in a
 * StoredStatement bound to one shared connection. startPrepareThread starts a low-priority daemon
 * StatementPreparer that is given this registry. waitForPreparesToFinish raises that thread's
 * priority, polls until it reports completion and then commits once. resetPrepares clears the
 * commit flag and restarts or wakes the preparer. Lookups by name return a statement or its text.
 */
package COM.dradevo._119;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

class SqlStatements {
  Hashtable stmtList;
  boolean didPrepares = false;
  Connection conn;
  StatementPreparer prepareThread;
  boolean didCommit = false;

  SqlStatements(Connection conn) throws Exception {
    stmtList = new Hashtable(53);

    this.conn = conn;

    // A relative resource name, so it is looked up in this class's package.
    addStatements("sql.properties");
  }

  public void addStatements(String resName) throws Exception {
    Enumeration keys;
    Enumeration elements;

    InputStream is = getClass().getResourceAsStream(resName);

    Properties sqlProps = new Properties();
    try {
      sqlProps.load(is);
    }
    finally {
      // is is null when the resource is absent; only a real stream is closed, and any load failure
      // propagates to the caller.
      if (is != null)
        is.close();
    }

    keys = sqlProps.keys();
    elements = sqlProps.elements();

    // Pairs the n-th key with the n-th value, relying on both enumerations walking sqlProps in the
    // same order; a name that is already present is replaced.
    while (keys.hasMoreElements())
      addStatement((String)keys.nextElement(),
                   (String)elements.nextElement());
  }

  public void addStatement(String name, String str) {

    stmtList.put(name,
                 new StoredStatement(name, str, conn));
  }

  synchronized void startPrepareThread() {

    // Runs at most once until resetPrepares clears didPrepares.
    if (didPrepares) {
      return;
    }

    String threadequery = null;
    try {
      threadequery = conn.getMetaData().getURL();
    }
    catch (Exception e) {
      threadequery = "PrepareThread";
    }

    // With SysVisual.singleThread set to true no thread starts, yet didPrepares is still set, so
    // prepareThread stays null and waitForPreparesToFinish returns at once.
    if (!Boolean.getBoolean("SysVisual.singleThread")) {
      prepareThread = new StatementPreparer(this, threadequery);
      prepareThread.setPriority(Thread.MIN_PRIORITY);

      // As a daemon, the preparer does not keep the JVM running.
      prepareThread.setDaemon(true);

      prepareThread.start();
    }

    didPrepares = true;
  }

  public void waitForPreparesToFinish() {

    if (prepareThread != null) {
      prepareThread.setPriority(Thread.MAX_PRIORITY);

      // Polls: the loop wakes on a notify on the preparer or after one second, and interrupts are
      // ignored.
      while (!prepareThread.finishedPreparingStatements()) {
        try {
          synchronized (prepareThread) {
            prepareThread.wait(1000);
          }
        }
        catch (InterruptedException e) {
        }
      }

      prepareThread.setPriority(Thread.MIN_PRIORITY);

      // Commits once per prepare cycle; didCommit blocks repeats until resetPrepares, and any
      // failure is ignored.
      try {
        if (!didCommit) {
          conn.setAutoCommit(false);
          conn.commit();
          conn.setAutoCommit(true);

          didCommit = true;
        }
      }
      catch (Exception e) {}
    }
  }

  synchronized void resetPrepares() {
    didCommit = false;

    if (prepareThread == null) {
      didPrepares = false;
      startPrepareThread();
    }
    else {
      // An existing preparer is woken through its monitor instead of a second thread being
      // started.
      synchronized (prepareThread) {
        prepareThread.notify();
      }
    }
  }

  public Enumeration elements() {
    return stmtList.elements();
  }

  public Enumeration keys() {
    return stmtList.keys();
  }

  public PreparedStatement getPreparedStatement(String stmtKey) throws Exception {
    StoredStatement sc = (StoredStatement)stmtList.get(stmtKey);

    // stmtKey must be registered; getStatementText is the only lookup here that accepts an unknown
    // name.
    return sc.getPreparedStatement();
  }

  public boolean hasStoredStatement(String stmtKey) {
    StoredStatement sc = (StoredStatement)stmtList.get(stmtKey);

    return sc.hasStoredStatement();
  }

  public PreparedStatement getStoredPreparedStatement(String stmtKey) {
    StoredStatement sc = (StoredStatement)stmtList.get(stmtKey);

    return sc.getStoredPreparedStatement();
  }

  public String getStatementText(String queryName) {

    StoredStatement sc = (StoredStatement)stmtList.get(queryName);

    // An unknown name comes back as itself, e.g. getStatementText("x") returns "x".
    if (sc == null)
      return queryName;
    else
      return sc.getStatementText();
  }
}
