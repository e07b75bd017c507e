// Stand-in for the engine's export tool: writes the rows of a table or view to a delimited or
// fixed-width data file as its control file describes (keys as for FileImport).
package COM.cloudscape.tools;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.Properties;

/**
 * Writes every row of SELECT * FROM table to dataFile with the control file keys FileImport reads,
 * enclosing only character columns in delimiters, and throws on values wider than their fixed
 * width.
 */
public class FileExport {
  public static void Export(Connection c, String table, String dataFile, String controlFile) throws Exception {
    Properties p = FileImport.control(controlFile);
    boolean fixed = FileImport.fixed(p);
    int[] widths = fixed ? FileImport.widths(p) : null;
    String fs = FileImport.get(p, "FieldSeparator"), rs = FileImport.get(p, "RecordSeparator"),
      start = FileImport.get(p, "FieldStartDelimiter"), end = FileImport.get(p, "FieldEndDelimiter"), nul = FileImport.get(p, "Null");
    ResultSet r = c.createStatement().executeQuery("SELECT * FROM " + table);
    ResultSetMetaData md = r.getMetaData();
    Writer out = new OutputStreamWriter(new FileOutputStream(dataFile));
    try {
      for (boolean names = FileImport.get(p, "ColumnDefinition").equalsIgnoreCase("True"); names || r.next(); names = false) {
        for (int i = 1; i <= md.getColumnCount(); i++) {
          String v = names ? md.getColumnName(i) : r.getString(i);
          int t = md.getColumnType(i);
          boolean text = names || t == Types.CHAR || t == Types.VARCHAR || t == Types.LONGVARCHAR || t == Types.CLOB;
          if (v == null) v = nul;
          else if (fixed && v.length() > widths[i - 1])
            throw new Exception("The value of column " + md.getColumnName(i) + " is wider than " + widths[i - 1] + ": " + v);
          else if (!fixed && text && start.length() > 0) v = start + v.replace(end, end + end) + end;
          if (fixed) while (v.length() < widths[i - 1]) v += " ";
          out.write((fixed || i == 1 ? "" : fs) + v);
        }
        out.write(rs);
      }
    } finally {
      out.close();
      r.getStatement().close();
    }
  }
}
