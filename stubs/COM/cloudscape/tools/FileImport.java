// Stand-in for the engine's import tool: reads the rows of a delimited or fixed-width data file,
// as its control file describes, into a table through JDBC. Control file keys: Format
// (ASCII_DELIMITED | ASCII_FIXED), FieldSeparator, RecordSeparator (the panel's names such as
// Comma or CR-LF, or the characters themselves), FieldStartDelimiter, FieldEndDelimiter,
// ColumnDefinition (True: the first record names the columns), Null, ColumnWidths.
package COM.cloudscape.tools;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Properties;
import java.util.Vector;

public class FileImport {
  static final String[] NAMES = {"Comma", ",", "Tab", "\t", "Space", " ", "Semicolon", ";", "CR-LF", "\r\n", "LF", "\n",
    "CR", "\r", "LF-CR", "\n\r", "New Line", "\n", "FF", "\f", "Empty line", "\n\n", "Empty Line", "\n\n"};

  static Properties control(String file) throws Exception {
    Properties p = new Properties();
    FileInputStream in = new FileInputStream(file);
    p.load(in);
    in.close();
    return p;
  }

  /** The control file's value for key, with the panel's separator names as their characters. */
  static String get(Properties p, String key) {
    String v = p.getProperty(key, "");
    for (int i = 0; i < NAMES.length; i += 2)
      if (v.equals(NAMES[i])) return NAMES[i + 1];
    return v;
  }

  static int[] widths(Properties p) {
    String[] w = get(p, "ColumnWidths").split(",");
    int[] r = new int[w.length];
    for (int i = 0; i < w.length; i++) r[i] = Integer.parseInt(w[i].trim());
    return r;
  }

  static boolean fixed(Properties p) {
    return get(p, "Format").equalsIgnoreCase("ASCII_FIXED");
  }

  /** insertMode replace empties the table first; bulkInsert adds the rows. All or nothing. */
  public static void Import(Connection c, String table, String dataFile, String controlFile, Properties options)
      throws Exception {
    Properties p = control(controlFile);
    Reader in = new InputStreamReader(new FileInputStream(dataFile));
    StringBuffer sb = new StringBuffer();
    char[] buf = new char[8192];
    for (int n; (n = in.read(buf)) > 0; ) sb.append(buf, 0, n);
    in.close();
    Vector records = fixed(p) ? fixedRecords(sb.toString(), p) : delimitedRecords(sb.toString(), p);
    String cols = "";
    if (get(p, "ColumnDefinition").equalsIgnoreCase("True") && records.size() > 0) {
      String[] names = (String[]) records.remove(0);
      for (int i = 0; i < names.length; i++) cols += (i == 0 ? " (\"" : ", \"") + names[i] + (i == names.length - 1 ? "\")" : "\"");
    }
    boolean auto = c.getAutoCommit();
    c.setAutoCommit(false);
    try {
      if ("replace".equals(options.getProperty("insertMode"))) c.createStatement().executeUpdate("DELETE FROM " + table);
      PreparedStatement ps = null;
      for (int r = 0; r < records.size(); r++) {
        String[] row = (String[]) records.elementAt(r);
        if (ps == null) {
          String marks = "?";
          for (int i = 1; i < row.length; i++) marks += ", ?";
          ps = c.prepareStatement("INSERT INTO " + table + cols + " VALUES (" + marks + ")");
        }
        for (int i = 0; i < row.length; i++)
          if (row[i] == null) ps.setNull(i + 1, ps.getParameterMetaData().getParameterType(i + 1));
          else ps.setString(i + 1, row[i]);
        ps.executeUpdate();
      }
      c.commit();
    } catch (Exception e) {
      c.rollback();
      throw e;
    } finally {
      c.setAutoCommit(auto);
    }
  }

  /** Records of fields; a field enclosed in the delimiters may hold separators, and a doubled end delimiter stands for one. */
  static Vector delimitedRecords(String text, Properties p) {
    String fs = get(p, "FieldSeparator"), rs = get(p, "RecordSeparator"), start = get(p, "FieldStartDelimiter"),
      end = get(p, "FieldEndDelimiter"), nul = get(p, "Null");
    Vector records = new Vector(), fields = new Vector();
    int i = 0;
    while (i < text.length()) {
      if (fields.isEmpty() && text.startsWith(rs, i)) {
        i += rs.length();
        continue;
      }
      StringBuffer f = new StringBuffer();
      boolean quoted = start.length() > 0 && text.startsWith(start, i);
      if (quoted) {
        for (i += start.length(); i < text.length(); ) {
          if (text.startsWith(end + end, i)) {
            f.append(end);
            i += 2 * end.length();
          } else if (text.startsWith(end, i)) {
            i += end.length();
            break;
          } else f.append(text.charAt(i++));
        }
      }
      while (i < text.length() && !text.startsWith(fs, i) && !text.startsWith(rs, i)) f.append(text.charAt(i++));
      fields.addElement(!quoted && f.toString().equals(nul) ? null : f.toString());
      if (text.startsWith(fs, i)) i += fs.length();
      else {
        i += rs.length();
        records.addElement(fields.toArray(new String[fields.size()]));
        fields = new Vector();
      }
    }
    return records;
  }

  static Vector fixedRecords(String text, Properties p) {
    int[] w = widths(p);
    String nul = get(p, "Null");
    Vector records = new Vector();
    String[] lines = text.split(java.util.regex.Pattern.quote(get(p, "RecordSeparator")));
    for (int r = 0; r < lines.length; r++) {
      if (lines[r].length() == 0) continue;
      String[] row = new String[w.length];
      for (int i = 0, at = 0; i < w.length; at += w[i++]) {
        String f = lines[r].substring(Math.min(at, lines[r].length()), Math.min(at + w[i], lines[r].length())).replaceAll("\\s+$", "");
        row[i] = f.equals(nul) ? null : f;
      }
      records.addElement(row);
    }
    return records;
  }
}
