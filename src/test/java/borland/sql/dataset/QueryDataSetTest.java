/*
 * Checks how QueryDataSet.saveChanges writes grid edits back to a table. A table without a key is
 * refused with error 37. A failed save rolls back everything and keeps the edits for a later save.
 * An update of a row that another statement changed since loading matches nothing and saves
 * nothing. Each test starts from a fresh T (IDs 0–9, NAME n0–n9, NOTE 'x') and NOKEY (one row
 * 'a').
 */
package borland.sql.dataset;

import static org.junit.Assert.*;

import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.DataSetMatrixModel;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The resolver's rules, as QueryDataSet.saveChanges applies them.
public class QueryDataSetTest {
  Connection con;
  Statement st;

  /**
   * The in-memory database keeps its tables between tests, so tearDown drops them and this
   * recreates them each time.
   */
  @Before public void setUp() throws Exception {
    Class.forName("COM.cloudscape.core.JDBCDriver");
    con = DriverManager.getConnection("jdbc:cloudscape:memory:qdstest;create=true", "", "");
    st = con.createStatement();
    st.execute("create table T (ID int primary key, NAME varchar(20), NOTE varchar(20))");
    st.execute("create table NOKEY (NAME varchar(20))");
    st.execute("insert into NOKEY values ('a')");
    PreparedStatement ps = con.prepareStatement("insert into T values (?, ?, 'x')");
    for (int i = 0; i < 10; i++) {
      ps.setInt(1, i);
      ps.setString(2, "n" + i);
      ps.addBatch();
    }
    ps.executeBatch();
  }

  @After public void tearDown() throws Exception {
    st.execute("drop table T");
    st.execute("drop table NOKEY");
    con.close();
  }

  QueryDataSet open(String table) throws Exception {
    Database db = new Database();
    db.setJdbcConnection(con);
    QueryDataSet ds = new QueryDataSet();
    // "order by 1" puts T's rows in ID order, so grid row i holds ID i for i from 0 to 9.
    ds.setQuery(new QueryDescriptor(db, "select * from \"APP\".\"" + table + "\" order by 1", null, false, 0));
    ds.setDisplayErrors(false);
    ds.executeQuery();
    return ds;
  }

  String query(String sql) throws Exception {
    ResultSet rs = st.executeQuery(sql);
    String s = "";
    while (rs.next()) s += rs.getString(1) + ";";
    return s;
  }

  @Test public void tableWithoutKeyReportsError37() throws Exception {
    QueryDataSet ds = open("NOKEY");
    // Changes NOKEY's only row from 'a' to 'b'. Without a primary key, the save cannot find that
    // row, so it is refused.
    new DataSetMatrixModel(ds).set(0, 0, "b");
    try {
      ds.saveChanges();
      fail();
    } catch (DataSetException e) {
      assertEquals(37, e.getErrorCode());
      // Error 37 carries no SQL exception chain, and the table still holds 'a'.
      assertNull(e.getExceptionChain());
    }
    assertEquals("a;", query("select NAME from NOKEY"));
  }

  @Test public void failedSaveRollsBackAndKeepsTheChanges() throws Exception {
    QueryDataSet ds = open("T");
    DataSetMatrixModel grid = new DataSetMatrixModel(ds);
    // Three kinds of change go into one save: an update of row 3, a touched row 9, and an insert
    // in row 10 with ID 7, which already exists.
    grid.set(3, 1, "changed");        // saved first, then undone
    grid.touched(9, 0);
    ds.insertRow(false);
    grid.set(10, 0, "7");             // duplicate key
    try {
      ds.saveChanges();
      fail();
    } catch (ResolutionException e) {
      // The failing insert is reported as INSERT_FAILED, with the driver's SQLException in the
      // chain.
      assertEquals(ResolutionException.INSERT_FAILED, e.getErrorCode());
      assertTrue(e.getExceptionChain().getException() instanceof java.sql.SQLException);
    }
    // The update of row 3 was written before the insert failed, but the save was rolled back, so
    // the table still holds n3.
    assertEquals("n3;", query("select NAME from T where ID = 3"));
    // The edits survive the failure. With the key changed to 9000, the same save now writes both
    // the update and the insert.
    grid.set(10, 0, "9000");
    ds.saveChanges();
    assertEquals("changed;", query("select NAME from T where ID = 3"));
    assertEquals("1;", query("select count(*) from T where ID = 9000"));
  }

  @Test public void updateOfARowChangedMeanwhileSavesNothing() throws Exception {
    QueryDataSet ds = open("T");
    // Another statement changes NOTE of row 4 after the data set was loaded, so the data set still
    // holds 'x'.
    st.execute("update T set NOTE = 'y' where ID = 4");
    new DataSetMatrixModel(ds).set(4, 1, "mine");
    try {
      ds.saveChanges();
      fail();
    } catch (DataSetException e) {
      // The update's WHERE clause compares the key and every loaded column. Because NOTE no longer
      // equals 'x', no row matches and the save fails with this statement in its message.
      assertTrue(e.getMessage(), e.getMessage().contains("UPDATE \"APP\".\"T\" SET \"NAME\" = ? WHERE \"ID\" = ? AND \"NAME\" = ? AND \"NOTE\" = ?"));
    }
    assertEquals("n4;", query("select NAME from T where ID = 4"));
  }
}
