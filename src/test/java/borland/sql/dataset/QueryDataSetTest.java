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

public class QueryDataSetTest {
  Connection con;
  Statement st;

  @Before public void setUp() throws Exception {
    con = DriverManager.getConnection("jdbc:derby:memory:qdstest;create=true");
    st = con.createStatement();
    st.execute("create table T (ID int primary key, NAME varchar(20), NOTE varchar(20))");
    st.execute("create table NOKEY (NAME varchar(20))");
    st.execute("insert into NOKEY values ('a')");
    PreparedStatement ps = con.prepareStatement("insert into T values (?, ?, ?)");
    for (int i = 0; i < 1500; i++) {
      ps.setInt(1, i);
      ps.setString(2, "n" + i);
      ps.setString(3, i == 1 ? null : "x");
      ps.addBatch();
    }
    ps.executeBatch();
  }

  @After public void tearDown() throws Exception {
    st.execute("drop table T");
    st.execute("drop table NOKEY");
    con.close();
  }

  QueryDataSet open(String table, int maxRows) throws Exception {
    Database db = new Database();
    db.setJdbcConnection(con);
    QueryDataSet ds = new QueryDataSet();
    ds.setQuery(new QueryDescriptor(db, "select * from \"APP\".\"" + table + "\" order by 1", null, false, 0));
    ds.setMaxRows(maxRows);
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

  @Test public void loadEditSaveThroughTheGridModel() throws Exception {
    QueryDataSet ds = open("T", 1000);
    DataSetMatrixModel grid = new DataSetMatrixModel(ds);
    assertEquals(1000, grid.getRowCount());
    ds.setMaxRows(-1);
    ds.refresh();
    assertEquals(1500, grid.getRowCount());
    assertEquals("n1499", grid.get(1499, 1).toString());

    grid.set(1, 1, "edited");        // row 1 has a null NOTE: found with IS NULL
    grid.touched(2, 0);
    ds.deleteRow();
    grid.touched(0, 0);
    ds.insertRow(true);
    grid.set(0, 0, "5000");
    grid.set(0, 1, "new");
    ds.saveChanges();
    assertEquals("edited;", query("select NAME from T where ID = 1"));
    assertEquals("", query("select NAME from T where ID = 2"));
    assertEquals("new;", query("select NAME from T where ID = 5000"));
    assertEquals("1500;", query("select count(*) from T"));
  }

  @Test public void tableWithoutKeyReportsError37() throws Exception {
    QueryDataSet ds = open("NOKEY", 1000);
    new DataSetMatrixModel(ds).set(0, 0, "b");
    try {
      ds.saveChanges();
      fail();
    } catch (DataSetException e) {
      assertEquals(37, e.getErrorCode());
      assertNull(e.getExceptionChain());
    }
    assertEquals("a;", query("select NAME from NOKEY"));
  }

  @Test public void failedSaveRollsBackAndKeepsTheChanges() throws Exception {
    QueryDataSet ds = open("T", 10);
    DataSetMatrixModel grid = new DataSetMatrixModel(ds);
    grid.set(3, 1, "changed");        // saved first, then undone
    grid.touched(9, 0);
    ds.insertRow(false);
    grid.set(10, 0, "7");             // duplicate key
    try {
      ds.saveChanges();
      fail();
    } catch (ResolutionException e) {
      assertEquals(ResolutionException.INSERT_FAILED, e.getErrorCode());
      assertTrue(e.getExceptionChain().getException() instanceof java.sql.SQLException);
    }
    assertEquals("n3;", query("select NAME from T where ID = 3"));
    grid.set(10, 0, "9000");
    ds.saveChanges();
    assertEquals("changed;", query("select NAME from T where ID = 3"));
    assertEquals("1;", query("select count(*) from T where ID = 9000"));
  }

  @Test public void updateOfARowChangedMeanwhileSavesNothing() throws Exception {
    QueryDataSet ds = open("T", 10);
    st.execute("update T set NOTE = 'y' where ID = 4");
    new DataSetMatrixModel(ds).set(4, 1, "mine");
    try {
      ds.saveChanges();
      fail();
    } catch (DataSetException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("UPDATE \"APP\".\"T\" SET \"NAME\" = ? WHERE \"ID\" = ? AND \"NAME\" = ? AND \"NOTE\" = ?"));
    }
    assertEquals("n4;", query("select NAME from T where ID = 4"));
  }
}
