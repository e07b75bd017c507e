/*
 * Feeds a SQL script to SqlToolMain.main through System.in and captures System.out. It then checks
 * the insert count and that only the selected row was printed.
 */
package COM.dradevo._201;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import org.junit.Test;

public class SqlToolTest {
  // No exit: on exit the tool shuts the embedded engine down, which would end Derby for later tests.
  @Test
  public void readsSqlFromTheConsole() throws Exception {
    String script = "connect 'jdbc:cloudscape:memory:sqltool;create=true';\n"
        + "create table t (a int, b varchar(10));\n"
        + "insert into t values (1, 'one'), (2, 'two');\n"
        + "select b from t where a = 2;\n";
    // The real streams are saved here and restored in the finally block, so later tests print and
    // read normally even if main throws.
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    try {
      System.setIn(new ByteArrayInputStream(script.getBytes()));
      // Autoflush is on, so every line the tool prints is in buf before it is read.
      System.setOut(new PrintStream(buf, true));
      SqlToolMain.main(new String[0]);
    } finally {
      System.setIn(in);
      System.setOut(out);
    }
    String text = buf.toString();
    assertTrue(text, text.contains("2 rows inserted"));
    // The select keeps only a = 2, so "two" must appear and "one" must not.
    assertTrue(text, text.contains("two") && !text.contains("one"));
  }
}
