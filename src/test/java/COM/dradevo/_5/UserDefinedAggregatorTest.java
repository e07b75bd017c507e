/*
 * Tests UserDefinedAggregator over a _2921 user aggregate. Two instances accumulate separate query
 * results, and merge joins them into one sum. An exception the user code throws reaches the caller
 * as an AggregateException whose cause is that same exception.
 */
package COM.dradevo._5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import COM.dradevo._204._2921;
import COM.dradevo._49.Aggregator;
import COM.dradevo._73.AggregateException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import org.junit.Test;

public class UserDefinedAggregatorTest {
  /** A user aggregate: the sum of column 1 over the rows it is given. */
  static class Sum implements _2921 {
    /**
     * The running total. initialize resets it and merge adds another Sum's total into it.
     */
    int sum;
    public void initialize() { sum = 0; }
    /**
     * Reads the whole result set it is given, adding column 1 of every row.
     */
    public void accumulate(ResultSet rs) throws Throwable { while (rs.next()) sum += rs.getInt(1); }
    /**
     * Assumes other is a Sum.
     */
    public void merge(_2921 other) { sum += ((Sum)other).sum; }
    public Object getResult() { return Integer.valueOf(sum); }
    public _2921 newInstance() { return new Sum(); }
  }

  @Test
  public void accumulatesAndMergesOverQueryRows() throws Exception {
    // An in-memory Derby database, created on first use.
    Connection conn = DriverManager.getConnection("jdbc:derby:memory:agg;create=true");
    Statement st = conn.createStatement();
    st.executeUpdate("create table t (a int)");
    st.executeUpdate("insert into t values 1, 2, 3, 10, 20");
    // low comes from newInstance and high from low.newInstance(), so each has its own total.
    Aggregator low = new UserDefinedAggregator(new Sum()).newInstance();
    Aggregator high = low.newInstance();
    low.initialize();
    high.initialize();
    // The lambda ignores its argument and hands over the query's rows. Here a < 5 gives 1 + 2 + 3
    // = 6; on the next line a >= 5 gives 10 + 20 = 30.
    low.accumulate(null, (ResultSetSource)c -> query(conn, "select a from t where a < 5"));
    high.accumulate(null, (ResultSetSource)c -> query(conn, "select a from t where a >= 5"));
    // After the merge, low holds 6 + 30 = 36.
    low.merge(high);
    assertEquals(36, low.getResult());
    conn.close();
  }

  @Test
  public void userFailureBecomesAggregateException() {
    RuntimeException boom = new RuntimeException("boom");
    // This Sum throws the same instance on every accumulate, so the test can check the cause by
    // identity.
    Aggregator agg = new UserDefinedAggregator(new Sum() {
      public void accumulate(ResultSet rs) { throw boom; }
    });
    try {
      // The source returns no result set; the overridden accumulate throws without reading one.
      agg.accumulate(null, (ResultSetSource)c -> null);
      fail();
    } catch (AggregateException e) {
      // The cause must be the user's own exception, not a copy.
      assertSame(boom, e.getCause());
    }
  }

  private static ResultSet query(Connection conn, String sql) {
    try {
      return conn.createStatement().executeQuery(sql);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
