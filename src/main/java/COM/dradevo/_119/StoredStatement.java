/*
 * Holds SQL text and a JDBC connection, and lazily prepares one cached PreparedStatement.
 * getPreparedStatement prepares the raw text. getStoredPreparedStatement prepares "execute
 * statement sysvisual.<key>" instead, and creates that named statement when preparing it throws
 * SQLException. Both paths share the prepared field, so whichever runs first fixes the cached
 * statement.
 */
package COM.dradevo._119;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

class StoredStatement {
  String key;
  String statement;
  PreparedStatement prepared;
  Connection conn;
  StoredStatement(String statement,Connection conn) {
    this.conn = conn;
    this.statement = statement;

  }
  StoredStatement(String key,String statement,Connection conn) {
    this.key = key;
    this.conn = conn;
    this.statement = statement;

  }
  /**
   * Returns null without caching when the connection is closed; later calls retry once it is open.
   */
  synchronized public PreparedStatement getPreparedStatement() throws Exception {
    if (prepared==null) {
      if (conn.isClosed())
        return null;
      prepared = conn.prepareStatement(statement);
    }
    return prepared;
  }
  /**
   * Defines the named statement on the server, closing the creating statement even if execute
   * fails, then caches the execute form. Any failure is printed, and prepared may stay null.
   */
  public void createStoredStatement() {
    try {
      PreparedStatement s =
        conn.prepareStatement("create statement sysvisual."+key+" as "+statement);
      try {
        s.execute();
      } finally {
        s.close();
      }
      prepared = conn.prepareStatement("execute statement sysvisual."+key);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * True once either path has cached a statement, not only the stored one.
   */
  public boolean hasStoredStatement() {
    return prepared!=null;
  }
  /**
   * Unlike getPreparedStatement this method is not synchronized. Non-SQL failures are printed and
   * leave prepared null.
   */
  public PreparedStatement getStoredPreparedStatement() {
    if (prepared==null)
      try {
        if (conn.isClosed())
          return null;
        prepared = conn.prepareStatement("execute statement sysvisual."+key);
      } catch (SQLException e) {
        // the stored statement could not be executed, so create it
        createStoredStatement();
      } catch (Exception e) {
        e.printStackTrace();
      }
    return prepared;
  }
  public String getStatementText() {
    return statement;
  }
}
