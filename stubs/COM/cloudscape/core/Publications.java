// Stand-in for the engine's publications (replication). CREATE/ALTER/DROP PUBLICATION keep a
// publication in the driver's catalog (STANDIN.PUBLICATIONS, PUBPARAMS, PUBITEMS, PUBCOLUMNS);
// COPY PUBLICATION writes a copy file of the published objects and of the rows the parameters
// select; a database made with createTargetFrom=FILE is built from it, and REFRESH there takes the
// source's current published rows again.
package COM.cloudscape.core;

import COM.cloudscape.types.TypeDescriptor;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.UUID;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A hand-written parser walks the statement text with the cursor pos, so its calls must follow the
 * statement's order: word, qualified, take and group skip blanks and then consume a name, keyword
 * or parenthesised group, and split breaks a group's text at top-level commas. Apart from REFRESH,
 * run first settles the publication id, made new by CREATE and looked up otherwise. CREATE and
 * ALTER then record parameters and items in the STANDIN tables, and COPY serializes what copy
 * gathers. target and refresh both hand copy's table list to load, which inserts the tables in
 * that list's order.
 */
public class Publications {
  /** The query giving the id of a published item of a kind from {schema, name}. */
  static final String[][] ITEMS = {
    {"TABLE", "SELECT T.TABLEID, '' FROM SYS.SYSTABLES T, SYS.SYSSCHEMAS S WHERE S.SCHEMAID = T.SCHEMAID"
      + " AND S.SCHEMANAME = ? AND T.TABLENAME = ? AND T.TABLETYPE = 'T'"},
    {"VIEW", "SELECT T.TABLEID, '' FROM SYS.SYSTABLES T, SYS.SYSSCHEMAS S WHERE S.SCHEMAID = T.SCHEMAID"
      + " AND S.SCHEMANAME = ? AND T.TABLENAME = ? AND T.TABLETYPE = 'V'"},
    {"STATEMENT", "SELECT STMTID, '' FROM STANDIN.STATEMENTS WHERE SCHEMANAME = ? AND STMTNAME = ?"},
    {"JAR FILE", "SELECT F.FILEID, '' FROM SYS.SYSFILES F, SYS.SYSSCHEMAS S WHERE S.SCHEMAID = F.SCHEMAID"
      + " AND S.SCHEMANAME = ? AND F.FILENAME = ?"},
    {"ALIAS", "SELECT ALIASID, '' FROM STANDIN.ALIASES WHERE SCHEMANAME = ? AND ALIAS = ?"},
    {"INDEX", "SELECT C.CONGLOMERATEID, C.TABLEID FROM SYS.SYSCONGLOMERATES C, SYS.SYSSCHEMAS S"
      + " WHERE S.SCHEMAID = C.SCHEMAID AND S.SCHEMANAME = ? AND C.CONGLOMERATENAME = ? AND C.ISINDEX"},
    {"FOREIGN KEY", "SELECT K.CONSTRAINTID, K.TABLEID FROM SYS.SYSCONSTRAINTS K, SYS.SYSSCHEMAS S"
      + " WHERE S.SCHEMAID = K.SCHEMAID AND S.SCHEMANAME = ? AND K.CONSTRAINTNAME = ? AND K.TYPE = 'F'"}};

  final Connection c;
  final String sql;
  int pos;
  String id;

  Publications(Connection c, String sql) {
    this.c = c;
    this.sql = sql;
  }

  /** STANDIN.PUBLICATION: runs a CREATE, ALTER, DROP or COPY PUBLICATION statement, or REFRESH. */
  public static void run(String sql) throws Exception {
    Connection c = DriverManager.getConnection("jdbc:default:connection");
    Publications p = new Publications(c, sql);
    String verb = p.word().toUpperCase();
    if (verb.equals("REFRESH")) {
      refresh(c);
      return;
    }
    p.word();
    String[] name = Dialect.name(c, p.qualified());
    if (verb.equals("CREATE")) {
      p.update("INSERT INTO STANDIN.PUBLICATIONS VALUES (?, ?, ?)", p.id = UUID.randomUUID().toString(), name[0], name[1]);
      if (p.at('(')) {
        String[] params = split(p.group());
        for (int i = 0; i < params.length; i++) p.parameter(params[i]);
      }
    } else
      p.id = Dialect.first(c, "SELECT PUBLICATIONID FROM STANDIN.PUBLICATIONS WHERE SCHEMANAME = ? AND PUBLICATIONNAME = ?",
        name, "Publication");
    if (verb.equals("DROP")) {
      for (String t : new String[] {"PUBLICATIONS", "PUBPARAMS", "PUBITEMS", "PUBCOLUMNS"})
        p.update("DELETE FROM STANDIN." + t + " WHERE PUBLICATIONID = ?", p.id);
    } else if (verb.equals("COPY")) {
      Properties values = p.at('(') ? p.values() : new Properties();
      p.take("TO");
      p.take("FILE");
      p.ws();
      Object[] copy = copy(c, p.id, values, folder());
      ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(sql.substring(p.pos + 1, sql.lastIndexOf('\'')).replace("''", "'")));
      out.writeObject(copy);
      out.close();
    } else
      p.items();
  }

  void ws() {
    while (pos < sql.length() && Character.isWhitespace(sql.charAt(pos))) pos++;
  }

  boolean at(char ch) {
    ws();
    return pos < sql.length() && sql.charAt(pos) == ch;
  }

  /** The parameter values "(NAME = value, ...)" at pos, by name. */
  Properties values() throws SQLException {
    Properties values = new Properties();
    String[] v = split(group());
    for (int i = 0; i < v.length; i++)
      values.put(Dialect.name(c, v[i].substring(0, v[i].indexOf('=')).trim())[1], v[i].substring(v[i].indexOf('=') + 1).trim());
    return values;
  }

  boolean take(String s) {
    ws();
    boolean word = Character.isLetter(s.charAt(0));
    if (!sql.regionMatches(true, pos, s, 0, s.length())
        || word && pos + s.length() < sql.length() && Character.isLetterOrDigit(sql.charAt(pos + s.length()))) return false;
    pos += s.length();
    return true;
  }

  /** A name as written: "quoted" or plain. */
  String word() {
    ws();
    Matcher m = Pattern.compile("\"(?:[^\"]|\"\")*\"|[\\w$]+").matcher(sql).region(pos, sql.length());
    if (!m.lookingAt()) throw new IllegalArgumentException("Syntax error at: " + sql.substring(pos));
    pos = m.end();
    return m.group();
  }

  String qualified() {
    String s = word();
    return take(".") ? s + "." + word() : s;
  }

  /** The text inside the parentheses at pos. */
  String group() {
    ws();
    int depth = 0, from = pos + 1;
    for (char q = 0; pos < sql.length(); pos++) {
      char ch = sql.charAt(pos);
      if (q != 0) q = ch == q ? 0 : q;
      else if (ch == '\'' || ch == '"') q = ch;
      else if (ch == '(') depth++;
      else if (ch == ')' && --depth == 0) return sql.substring(from, pos++);
    }
    throw new IllegalArgumentException("Missing ) in " + sql);
  }

  /** text split at the commas outside parentheses and quotes. */
  static String[] split(String text) {
    Vector v = new Vector();
    int depth = 0, from = 0;
    char q = 0;
    for (int i = 0; i <= text.length(); i++) {
      char ch = i < text.length() ? text.charAt(i) : ',';
      if (q != 0) q = ch == q ? 0 : q;
      else if (ch == '\'' || ch == '"') q = ch;
      else if (ch == '(' || ch == ')') depth += ch == '(' ? 1 : -1;
      else if (ch == ',' && depth == 0) {
        if (text.substring(from, i).trim().length() > 0) v.addElement(text.substring(from, i).trim());
        from = i + 1;
      }
    }
    return (String[]) v.toArray(new String[v.size()]);
  }

  int update(String sql, String... values) throws SQLException {
    PreparedStatement ps = Dialect.bind(c.prepareStatement(sql), values);
    int n = ps.executeUpdate();
    ps.close();
    return n;
  }

  /** "NAME TYPE [DEFAULT NULL]" added as the next parameter, numbered after the last; a name given twice is refused. */
  void parameter(String def) throws SQLException {
    Matcher m = Pattern.compile("(?is)(\\S+)\\s+(.*?)(\\s+DEFAULT\\s+NULL)?\\s*").matcher(def);
    m.matches();
    String name = Dialect.name(c, m.group(1))[1];
    if (!rows(c, "SELECT 1 FROM STANDIN.PUBPARAMS WHERE PUBLICATIONID = ? AND PARAMETERNAME = ?", id, name).isEmpty())
      throw new SQLException("Parameter name '" + name + "' appears more than once in the publication.", "42X12");
    String last = Dialect.first(c, "SELECT COALESCE(MAX(PARAMETERNUMBER), 0) FROM STANDIN.PUBPARAMS WHERE PUBLICATIONID = ?",
      new String[] {id}, "Publication");
    PreparedStatement ps = Dialect.bind(c.prepareStatement("INSERT INTO STANDIN.PUBPARAMS VALUES (?, ?, ?, ?, ?)"),
      new String[] {id, "" + (Integer.parseInt(last) + 1), name, m.group(2)});
    ps.setBoolean(5, m.group(3) != null);
    ps.executeUpdate();
    ps.close();
  }

  /** The ADD and DROP clauses of CREATE and ALTER PUBLICATION. */
  void items() throws Exception {
    String tableId = null;
    for (boolean add; (add = take("ADD")) || take("DROP"); ) {
      String kind = word().toUpperCase();
      if (kind.equals("PARAMETER")) {
        ws();
        Matcher m = Pattern.compile("(?is)(.*?)(?=\\s(?:ADD|DROP)\\s|\\s*$)").matcher(sql).region(pos, sql.length());
        m.lookingAt();
        pos = m.end();
        if (add) parameter(m.group(1));
        else update("DELETE FROM STANDIN.PUBPARAMS WHERE PUBLICATIONID = ? AND PARAMETERNAME = ?", id,
          Dialect.name(c, m.group(1).trim().split("\\s+")[0])[1]);
        continue;
      }
      if (kind.equals("JAR") || kind.equals("FOREIGN") || kind.equals("METHOD") || kind.equals("WORK")) {
        word();
        kind = kind.equals("JAR") ? "JAR FILE" : kind.equals("FOREIGN") ? "FOREIGN KEY" : "ALIAS";
      }
      String query = null;
      for (int i = 0; i < ITEMS.length; i++)
        if (ITEMS[i][0].equals(kind)) query = ITEMS[i][1];
      String[] name = Dialect.name(c, qualified());
      ResultSet rs = Dialect.bind(c.prepareStatement(query), name).executeQuery();
      if (!rs.next()) throw new SQLException(kind + " '" + name[0] + "." + name[1] + "' does not exist.", "42X94");
      String itemId = rs.getString(1), owner = kind.equals("TABLE") ? itemId : rs.getString(2);
      if (kind.equals("TABLE")) {
        update("DELETE FROM STANDIN.PUBITEMS WHERE PUBLICATIONID = ? AND TABLEID = ?", id, tableId = itemId);
        update("DELETE FROM STANDIN.PUBCOLUMNS WHERE PUBLICATIONID = ? AND TABLEID = ?", id, tableId);
      } else if (owner.length() > 0 && !owner.equals(tableId) && (tableId != null
          || rows(c, "SELECT 1 FROM STANDIN.PUBITEMS WHERE PUBLICATIONID = ? AND ITEMID = ?", id, owner).isEmpty()))
        throw new SQLException(kind + " '" + name[1] + "' does not belong to a table published before it.", "42X94");
      update("DELETE FROM STANDIN.PUBITEMS WHERE PUBLICATIONID = ? AND ITEMID = ?", id, itemId);
      if (!add) continue;
      String where = null;
      if (kind.equals("TABLE")) {
        String insert = "INSERT INTO STANDIN.PUBCOLUMNS SELECT CAST(? AS CHAR(36)), REFERENCEID, COLUMNNUMBER FROM SYS.SYSCOLUMNS"
          + " WHERE REFERENCEID = ?";
        if (!at('(')) update(insert, id, tableId);
        else {
          String[] cols = split(group());
          for (int i = 0; i < cols.length; i++)
            if (update(insert + " AND COLUMNNAME = ?", id, tableId, Dialect.name(c, cols[i])[1]) == 0)
              throw new SQLException("Column '" + cols[i] + "' does not exist.", "42X04");
        }
        if (take("WHERE")) where = group();
      }
      update("INSERT INTO STANDIN.PUBITEMS VALUES (?, ?, ?, ?, ?)", id, kind, itemId, owner.length() > 0 ? owner : null, where);
    }
    ws();
    if (pos < sql.length()) throw new SQLException("Syntax error at: " + sql.substring(pos), "42X01");
  }

  static String q(String identifier) {
    return "\"" + identifier.replace("\"", "\"\"") + "\"";
  }

  /** The rows of query, each an Object[]. */
  static Vector rows(Connection c, String query, String... params) throws SQLException {
    ResultSet rs = Dialect.bind(c.prepareStatement(query), params).executeQuery();
    Vector v = new Vector();
    while (rs.next()) {
      Object[] row = new Object[rs.getMetaData().getColumnCount()];
      for (int i = 0; i < row.length; i++) row[i] = rs.getObject(i + 1);
      v.addElement(row);
    }
    rs.getStatement().close();
    return v;
  }

  /** The database's folder, as its engine resolves the name. */
  static File folder() throws SQLException {
    String name = org.apache.derby.iapi.sql.conn.ConnectionUtil.getCurrentLCC().getDbname();
    return new File(name).isAbsolute() ? new File(name)
      : new File(System.getProperty("derby.system.home", System.getProperty("user.dir")), name);
  }

  /**
   * The copy of a publication: [source folder, publication id, parameter values, statements making
   * the objects, jar files {schema, name, bytes}, tables {name, column list, rows}]. Tables come
   * after the published tables their published foreign keys refer to.
   */
  static Object[] copy(Connection c, String pub, Properties values, File folder) throws Exception {
    Vector ddl = new Vector(), late = new Vector(), jars = new Vector(), tables = new Vector(), order = new Vector();
    Vector params = rows(c, "SELECT PARAMETERNAME, DEFAULTNULL FROM STANDIN.PUBPARAMS WHERE PUBLICATIONID = ?", pub);
    Hashtable published = new Hashtable();
    for (Object r : rows(c, "SELECT TABLEID, RESTRICTION FROM STANDIN.PUBITEMS WHERE PUBLICATIONID = ? AND KIND = 'TABLE'", pub))
      published.put(((Object[]) r)[0], r);
    Vector refs = rows(c, "SELECT K.TABLEID, R.TABLEID FROM STANDIN.PUBITEMS I, SYS.SYSCONSTRAINTS K, SYS.SYSFOREIGNKEYS F,"
      + " SYS.SYSCONSTRAINTS R WHERE I.PUBLICATIONID = ? AND I.KIND = 'FOREIGN KEY' AND K.CONSTRAINTID = I.ITEMID"
      + " AND F.CONSTRAINTID = K.CONSTRAINTID AND R.CONSTRAINTID = F.KEYCONSTRAINTID", pub);
    while (order.size() < published.size()) {
      int before = order.size();
      for (Object t : published.keySet()) {
        boolean ready = !order.contains(t);
        for (Object r : refs)
          ready &= !((Object[]) r)[0].equals(t) || order.contains(((Object[]) r)[1]) || ((Object[]) r)[1].equals(t)
            || !published.containsKey(((Object[]) r)[1]);
        if (ready) order.addElement(t);
      }
      if (order.size() == before) throw new SQLException("The published foreign keys refer to each other in a circle.", "X0Y54");
    }
    for (Object t : order) {
      Object[] st = (Object[]) rows(c, "SELECT S.SCHEMANAME, T.TABLENAME FROM SYS.SYSTABLES T, SYS.SYSSCHEMAS S"
        + " WHERE T.TABLEID = ? AND S.SCHEMAID = T.SCHEMAID", (String) t).elementAt(0);
      String table = q((String) st[0]) + "." + q((String) st[1]), list = "", where = (String) ((Object[]) published.get(t))[1];
      Vector cols = rows(c, "SELECT C.COLUMNNUMBER, C.COLUMNNAME, C.COLUMNDATATYPE, C.COLUMNDEFAULT FROM SYS.SYSCOLUMNS C,"
        + " STANDIN.PUBCOLUMNS P WHERE P.PUBLICATIONID = ? AND P.TABLEID = ? AND C.REFERENCEID = P.TABLEID"
        + " AND C.COLUMNNUMBER = P.COLUMNNUMBER ORDER BY C.COLUMNNUMBER", pub, (String) t);
      Hashtable names = new Hashtable();
      StringBuffer create = new StringBuffer();
      for (Object r : cols) {
        Object[] col = (Object[]) r;
        names.put(col[0], q((String) col[1]));
        list += (list.length() > 0 ? ", " : "") + q((String) col[1]);
        create.append(create.length() == 0 ? "CREATE TABLE " + table + " (" : ", ").append(q((String) col[1])).append(" ")
          .append(col[2].toString().replaceAll("\"STANDIN\"\\.\"([^\"]*)\"", "serialize($1)"))
          .append(col[3] == null ? "" : " DEFAULT " + col[3]);
      }
      if (!st[0].equals("APP")) ddl.addElement("CREATE SCHEMA " + q((String) st[0]));
      ddl.addElement(create + ")");
      for (Object r : rows(c, "SELECT K.CONSTRAINTNAME, K.TYPE, G.DESCRIPTOR, H.REFERENCEDCOLUMNS, H.CHECKDEFINITION, R.TABLEID,"
          + " RG.DESCRIPTOR, I.ITEMID FROM SYS.SYSCONSTRAINTS K LEFT OUTER JOIN SYS.SYSKEYS Y ON Y.CONSTRAINTID = K.CONSTRAINTID"
          + " LEFT OUTER JOIN SYS.SYSCHECKS H ON H.CONSTRAINTID = K.CONSTRAINTID"
          + " LEFT OUTER JOIN SYS.SYSFOREIGNKEYS F ON F.CONSTRAINTID = K.CONSTRAINTID"
          + " LEFT OUTER JOIN SYS.SYSCONGLOMERATES G ON G.CONGLOMERATEID = COALESCE(Y.CONGLOMERATEID, F.CONGLOMERATEID)"
          + " LEFT OUTER JOIN SYS.SYSCONSTRAINTS R ON R.CONSTRAINTID = F.KEYCONSTRAINTID"
          + " LEFT OUTER JOIN SYS.SYSKEYS RY ON RY.CONSTRAINTID = R.CONSTRAINTID"
          + " LEFT OUTER JOIN SYS.SYSCONGLOMERATES RG ON RG.CONGLOMERATEID = RY.CONGLOMERATEID"
          + " LEFT OUTER JOIN STANDIN.PUBITEMS I ON I.ITEMID = K.CONSTRAINTID AND I.PUBLICATIONID = ?"
          + " WHERE K.TABLEID = ?", pub, (String) t)) {
        Object[] k = (Object[]) r;
        int[] at = k[2] != null ? ((org.apache.derby.catalog.IndexDescriptor) k[2]).baseColumnPositions()
          : ((org.apache.derby.catalog.ReferencedColumns) k[3]).getReferencedColumnPositions();
        String keyCols = columns(names, at);
        String add = "ALTER TABLE " + table + " ADD CONSTRAINT " + q((String) k[0]);
        if (keyCols == null || k[1].equals("F") && (k[7] == null || !published.containsKey(k[5]))) continue;
        if (k[1].equals("C")) late.addElement(add + " CHECK " + k[4]);
        else if (!k[1].equals("F")) ddl.addElement(add + (k[1].equals("P") ? " PRIMARY KEY (" : " UNIQUE (") + keyCols + ")");
        else {
          Object[] rt = (Object[]) rows(c, "SELECT S.SCHEMANAME, T.TABLENAME FROM SYS.SYSTABLES T, SYS.SYSSCHEMAS S"
            + " WHERE T.TABLEID = ? AND S.SCHEMAID = T.SCHEMAID", (String) k[5]).elementAt(0);
          Hashtable all = new Hashtable();
          for (Object rc : rows(c, "SELECT COLUMNNUMBER, COLUMNNAME FROM SYS.SYSCOLUMNS WHERE REFERENCEID = ?", (String) k[5]))
            all.put(((Object[]) rc)[0], q((String) ((Object[]) rc)[1]));
          late.addElement(add + " FOREIGN KEY (" + keyCols + ") REFERENCES " + q((String) rt[0]) + "." + q((String) rt[1])
            + " (" + columns(all, ((org.apache.derby.catalog.IndexDescriptor) k[6]).baseColumnPositions()) + ")");
        }
      }
      for (Object r : rows(c, "SELECT C.CONGLOMERATENAME, C.DESCRIPTOR FROM STANDIN.PUBITEMS I, SYS.SYSCONGLOMERATES C"
          + " WHERE I.PUBLICATIONID = ? AND I.KIND = 'INDEX' AND I.TABLEID = ? AND C.CONGLOMERATEID = I.ITEMID", pub, (String) t)) {
        org.apache.derby.catalog.IndexDescriptor d = (org.apache.derby.catalog.IndexDescriptor) ((Object[]) r)[1];
        if (columns(names, d.baseColumnPositions()) != null)
          late.addElement("CREATE " + (d.isUnique() ? "UNIQUE " : "") + "INDEX " + q((String) st[0]) + "." + q((String) ((Object[]) r)[0])
            + " ON " + table + " (" + columns(names, d.baseColumnPositions()) + ")");
      }
      String select = "SELECT " + list + " FROM " + table;
      if (where != null) select += " WHERE (" + Dialect.outsideQuotes(where, plain -> {
        Matcher m = Pattern.compile("\\?(\\w+)").matcher(plain);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(value(params, values, m.group(1).toUpperCase())));
        return m.appendTail(sb).toString();
      }) + ")";
      tables.addElement(new Object[] {table, list, rows(c, Dialect.translate(select))});
    }
    ddl.addAll(late);
    for (Object r : rows(c, "SELECT V.VIEWDEFINITION, S.SCHEMANAME FROM STANDIN.PUBITEMS I, SYS.SYSVIEWS V, SYS.SYSSCHEMAS S"
        + " WHERE I.PUBLICATIONID = ? AND I.KIND = 'VIEW' AND V.TABLEID = I.ITEMID AND S.SCHEMAID = V.COMPILATIONSCHEMAID", pub))
      ddl.addElement(new String[] {"SET SCHEMA " + q((String) ((Object[]) r)[1]), (String) ((Object[]) r)[0], "SET SCHEMA APP"});
    for (Object r : rows(c, "SELECT 'CREATE STATEMENT \"' || S.SCHEMANAME || '\".\"' || S.STMTNAME || '\" AS ' || S.TEXT"
        + " FROM STANDIN.PUBITEMS I, STANDIN.STATEMENTS S WHERE I.PUBLICATIONID = ? AND I.KIND = 'STATEMENT' AND S.STMTID = I.ITEMID"
        + " UNION ALL SELECT 'CREATE ' || CASE WHEN A.TARGETCLASSNAME IS NULL THEN 'METHOD' ELSE 'WORK' END || ' ALIAS \"' || A.ALIAS"
        + " || '\" FOR ' || A.JAVACLASSNAME || '.' || A.METHODNAME || COALESCE(', ' || A.TARGETCLASSNAME || '.' || A.TARGETMETHODNAME, '')"
        + " FROM STANDIN.PUBITEMS I, STANDIN.ALIASES A WHERE I.PUBLICATIONID = ? AND I.KIND = 'ALIAS' AND A.ALIASID = I.ITEMID", pub, pub))
      ddl.addElement(((Object[]) r)[0]);
    for (Object r : rows(c, "SELECT S.SCHEMANAME, F.FILENAME, F.FILEID, F.GENERATIONID FROM STANDIN.PUBITEMS I, SYS.SYSFILES F,"
        + " SYS.SYSSCHEMAS S WHERE I.PUBLICATIONID = ? AND I.KIND = 'JAR FILE' AND F.FILEID = I.ITEMID AND S.SCHEMAID = F.SCHEMAID", pub)) {
      Object[] j = (Object[]) r;
      jars.addElement(new Object[] {j[0], q((String) j[1]), Files.readAllBytes(new File(folder, "jar/" + j[2] + ".jar.G" + j[3]).toPath())});
    }
    return new Object[] {folder.getPath(), pub, values, ddl, jars, tables};
  }

  /** The names of the columns at the positions, or null when one is not published. */
  static String columns(Hashtable names, int[] at) {
    String s = "";
    for (int i = 0; i < at.length; i++) {
      if (names.get(at[i]) == null) return null;
      s += (i > 0 ? ", " : "") + names.get(at[i]);
    }
    return s;
  }

  /** The SQL text of parameter name's value: the one given, else NULL for a DEFAULT NULL one. */
  static String value(Vector params, Properties values, String name) {
    for (Object r : params)
      if (((Object[]) r)[0].equals(name))
        if (values.get(name) != null) return values.getProperty(name);
        else if (Boolean.TRUE.equals(((Object[]) r)[1])) return "NULL";
    throw new IllegalArgumentException("No value for the publication parameter " + name + ".");
  }

  /** The tables' rows replaced by the copy's, children emptied first. */
  static void load(Connection c, Vector tables, boolean replace) throws SQLException {
    for (int i = tables.size() - 1; replace && i >= 0; i--)
      c.createStatement().executeUpdate("DELETE FROM " + ((Object[]) tables.elementAt(i))[0]);
    for (Object t : tables) {
      Object[] table = (Object[]) t;
      Vector rows = (Vector) table[2];
      if (rows.isEmpty()) continue;
      String marks = "?" + ", ?".repeat(((Object[]) rows.elementAt(0)).length - 1);
      PreparedStatement ps = c.prepareStatement("INSERT INTO " + table[0] + " (" + table[1] + ") VALUES (" + marks + ")");
      for (Object r : rows) {
        for (int i = 0; i < ((Object[]) r).length; i++) ps.setObject(i + 1, ((Object[]) r)[i]);
        ps.executeUpdate();
      }
      ps.close();
    }
  }

  /**
   * createTargetFrom=file: the new database c gets the copy's objects and rows, and becomes its
   * target; its jar files come first, in their schemas, on its class path, so that the aliases find their classes.
   */
  static void target(Connection c, String file) throws Exception {
    ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
    Object[] copy = (Object[]) in.readObject();
    in.close();
    String classpath = "";
    for (Object j : (Vector) copy[4]) {
      File jar = File.createTempFile("copy", ".jar");
      Files.write(jar.toPath(), (byte[]) ((Object[]) j)[2]);
      if (!((Object[]) j)[0].equals("APP"))
        try {
          c.prepareStatement("CREATE SCHEMA " + q((String) ((Object[]) j)[0])).execute();
        } catch (SQLException e) {
        }
      Dialect.bind(c.prepareStatement("CALL STANDIN.ADDJAR(?, ?, ?)"), new String[] {(String) ((Object[]) j)[0],
        (String) ((Object[]) j)[1], jar.getPath()}).execute();
      jar.delete();
      classpath += (classpath.length() > 0 ? ":" : "") + ((Object[]) j)[0] + "." + ((Object[]) j)[1];
    }
    if (classpath.length() > 0)
      Dialect.bind(c.prepareStatement("CALL STANDIN.SETDATABASEPROPERTY(?, ?)"),
        new String[] {"cloudscape.database.classpath", classpath}).execute();
    for (Object s : (Vector) copy[3])
      for (String one : s instanceof String ? new String[] {(String) s} : (String[]) s)
        try {
          c.prepareStatement(one).execute();
        } catch (SQLException e) {
          if (!one.startsWith("CREATE SCHEMA")) throw e;
        }
    load(c, (Vector) copy[5], false);
    StringBuffer values = new StringBuffer();
    for (Object k : ((Properties) copy[2]).keySet()) values.append(", ").append(q((String) k)).append(" = ").append(((Properties) copy[2]).get(k));
    String[][] props = {{"target", "true"}, {"target.source", (String) copy[0]},
      {"target.copy", q((String) copy[1]) + "(" + (values.length() > 0 ? values.substring(2) : "") + ")"}};
    for (int i = 0; i < props.length; i++)
      Dialect.bind(c.prepareStatement("CALL STANDIN.SETDATABASEPROPERTY(?, ?)"),
        new String[] {"cloudscape.database." + props[i][0], props[i][1]}).execute();
  }

  /** REFRESH: the target's published tables get the source's current rows. */
  static void refresh(Connection c) throws Exception {
    String source = COM.cloudscape.database.PropertyInfo.getDatabaseProperty("cloudscape.database.target.source");
    if (source == null) throw new SQLException("This database is not a target.", "X0Y55");
    Publications p = new Publications(c, COM.cloudscape.database.PropertyInfo.getDatabaseProperty("cloudscape.database.target.copy"));
    String pub = Dialect.name(c, p.word())[1];
    Properties values = p.values();
    Connection s = new org.apache.derby.jdbc.EmbeddedDriver().connect("jdbc:derby:" + source, new Properties());
    try {
      load(c, (Vector) copy(s, pub, values, new File(source))[5], true);
    } finally {
      s.close();
    }
  }

  /** STANDIN.TYPEDESCRIPTOR: a parameter's type, as Derby reads the type's text. */
  public static Object typeDescriptor(String text) throws SQLException {
    ResultSetMetaData md = DriverManager.getConnection("jdbc:default:connection")
      .prepareStatement("VALUES CAST(NULL AS " + Dialect.translate(text) + ")").getMetaData();
    return new Type(Dialect.typeName(md.getColumnTypeName(1)), md.getPrecision(1), md.getPrecision(1), md.getScale(1));
  }

  /** STANDIN.COLUMNDATATYPE: the type of column n of table or view id, else of parameter n of publication id. */
  public static Object columnDataType(String id, int n) throws SQLException {
    Connection c = DriverManager.getConnection("jdbc:default:connection");
    Vector t = rows(c, "SELECT COLUMNDATATYPE FROM SYS.SYSCOLUMNS WHERE REFERENCEID = ? AND COLUMNNUMBER = ?", id, "" + n);
    return !t.isEmpty() ? ((Object[]) t.elementAt(0))[0] : typeDescriptor(Dialect.first(c,
      "SELECT PARAMETERTYPE FROM STANDIN.PUBPARAMS WHERE PUBLICATIONID = ? AND PARAMETERNUMBER = ?", new String[] {id, "" + n}, "Parameter"));
  }

  static class Type implements TypeDescriptor, Serializable {
    String name;
    int width, precision, scale;

    Type(String name, int width, int precision, int scale) {
      this.name = name;
      this.width = width;
      this.precision = precision;
      this.scale = scale;
    }

    public String getTypeName() {
      return name;
    }

    public int getMaximumWidth() {
      return width;
    }

    public int getPrecision() {
      return precision;
    }

    public int getScale() {
      return scale;
    }

    public boolean isNullable() {
      return true;
    }
  }
}
