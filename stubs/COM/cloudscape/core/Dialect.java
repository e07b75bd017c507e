// Stand-in for the engine's SQL dialect over Derby: the connections the stand-in drivers hand out
// are wrapped here (java.lang.reflect.Proxy) so that every statement passes through prepare() and
// translate(), and the catalog's Derby objects reach the program as the engine's types. The
// driver's own catalog (schema STANDIN) keeps what Derby has no place for (stored statements,
// method aliases) and the routines the program's catalog queries and tools call.
package COM.cloudscape.core;

import COM.cloudscape.types.IndexDescriptor;
import COM.cloudscape.types.TypeDescriptor;
import COM.dradevo._33.ColumnReference;
import COM.dradevo._33.DefaultInfo;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Dialect implements InvocationHandler {
  static final String[] CATALOG = {
    "CREATE TABLE STANDIN.STATEMENTS (STMTID CHAR(36) NOT NULL PRIMARY KEY, SCHEMANAME VARCHAR(128) NOT NULL,"
      + " STMTNAME VARCHAR(128) NOT NULL, TEXT VARCHAR(32672) NOT NULL, UNIQUE (SCHEMANAME, STMTNAME))",
    "CREATE TABLE STANDIN.ALIASES (ALIASID CHAR(36) NOT NULL PRIMARY KEY, SCHEMANAME VARCHAR(128) NOT NULL,"
      + " ALIAS VARCHAR(128) NOT NULL UNIQUE, JAVACLASSNAME VARCHAR(32672) NOT NULL, METHODNAME VARCHAR(128) NOT NULL,"
      + " TARGETCLASSNAME VARCHAR(32672), TARGETMETHODNAME VARCHAR(128))",
    "CREATE TYPE STANDIN.PROPERTIES EXTERNAL NAME 'java.util.Properties' LANGUAGE JAVA",
    "CREATE FUNCTION STANDIN.STORAGEPROPERTIES(SCHEMANAME VARCHAR(128), NAME VARCHAR(128)) RETURNS STANDIN.PROPERTIES"
      + " LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA EXTERNAL NAME 'COM.cloudscape.core.Dialect.storageProperties'",
    "CREATE PROCEDURE STANDIN.INVOKEMAIN(CLASSNAME VARCHAR(32672)) LANGUAGE JAVA PARAMETER STYLE JAVA"
      + " EXTERNAL NAME 'COM.cloudscape.util.DBClassLoad.invokeMain'"};
  static final String NAME = "((?:\"[^\"]*\"|[^\\s\".]+)(?:\\.(?:\"[^\"]*\"|[^\\s\".]+))?)";
  static final Pattern CREATE_STATEMENT = Pattern.compile("(?is)\\s*CREATE\\s+STATEMENT\\s+" + NAME + "\\s+AS\\s+(.*)");
  static final Pattern EXECUTE_STATEMENT = Pattern.compile("(?is)\\s*EXECUTE\\s+STATEMENT\\s+" + NAME + "\\s*");
  static final Pattern DROP_STATEMENT = Pattern.compile("(?is)\\s*DROP\\s+STATEMENT\\s+" + NAME + "\\s*");
  /** Rewrites applied outside quotes: the engine's forms on the left, Derby's on the right. */
  static final String[][] REWRITE = {
    {"(?i)\\(\\s*CLASS\\s+COM\\.cloudscape\\.database\\.PropertyInfo\\s*\\)\\s*\\.\\s*getDatabaseProperty\\b",
     "SYSCS_UTIL.SYSCS_GET_DATABASE_PROPERTY"},
    {"(?i)\\bBIT\\s+VARYING\\s*(\\(\\s*\\d+\\s*\\))", "VARCHAR $1 FOR BIT DATA"},
    {"(?i)\\bBIT\\s*(\\(\\s*\\d+\\s*\\))", "CHAR $1 FOR BIT DATA"},
    {"(?i)\\bBIT\\b(?!\\s+DATA)", "CHAR (1) FOR BIT DATA"}};

  final Object target;
  final Connection con;

  Dialect(Object target, Connection con) {
    this.target = target;
    this.con = con;
  }

  /** Wraps a new Derby connection: the driver's catalog is made if missing, the schema set to APP. */
  static Connection wrap(Connection c) throws SQLException {
    Statement s = c.createStatement();
    for (int i = 0; i < CATALOG.length; i++)
      try {
        s.execute(CATALOG[i]);
      } catch (SQLException exists) {
      }
    s.execute("SET SCHEMA APP");
    s.close();
    return (Connection) wrap(c, c, Connection.class);
  }

  static Object wrap(Object target, Connection con, Class type) {
    return target == null ? null
      : Proxy.newProxyInstance(Dialect.class.getClassLoader(), new Class[] {type}, new Dialect(target, con));
  }

  public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
    String n = m.getName();
    if (target instanceof Connection && n.equals("prepareStatement")) {
      PreparedStatement ps = special(con, (String) args[0]);
      if (ps != null) return wrap(ps, con, PreparedStatement.class);
    }
    if (args != null && args.length > 0 && args[0] instanceof String
        && (n.startsWith("prepare") || n.startsWith("execute") || n.equals("addBatch") || n.equals("nativeSQL")))
      args[0] = translate((String) args[0]);
    Object r;
    try {
      r = m.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    if (target instanceof ResultSet && n.equals("getObject")) return value(r);
    Class t = m.getReturnType();
    return t == Statement.class || t == PreparedStatement.class || t == ResultSet.class
      || t == java.sql.CallableStatement.class ? wrap(r, con, t) : r;
  }

  static PreparedStatement prepare(Connection c, String sql) throws SQLException {
    PreparedStatement ps = special(c, sql);
    return ps != null ? ps : c.prepareStatement(translate(sql));
  }

  /** The statement forms the driver runs itself; null for the others. */
  static PreparedStatement special(Connection c, String sql) throws SQLException {
    Matcher m = CREATE_STATEMENT.matcher(sql);
    if (m.matches()) {
      String[] name = name(c, m.group(1));
      prepare(c, m.group(2)).close();
      return bind(c.prepareStatement("INSERT INTO STANDIN.STATEMENTS VALUES (?, ?, ?, ?)"),
        new String[] {UUID.randomUUID().toString(), name[0], name[1], m.group(2)});
    }
    if ((m = EXECUTE_STATEMENT.matcher(sql)).matches()) return prepare(c, statementText(c, name(c, m.group(1))));
    if ((m = DROP_STATEMENT.matcher(sql)).matches()) {
      String[] name = name(c, m.group(1));
      statementText(c, name);
      return bind(c.prepareStatement("DELETE FROM STANDIN.STATEMENTS WHERE SCHEMANAME = ? AND STMTNAME = ?"), name);
    }
    return null;
  }

  static String statementText(Connection c, String[] name) throws SQLException {
    ResultSet rs = bind(c.prepareStatement("SELECT TEXT FROM STANDIN.STATEMENTS WHERE SCHEMANAME = ? AND STMTNAME = ?"), name)
      .executeQuery();
    try {
      if (!rs.next()) throw new SQLException("Stored statement '" + name[0] + "." + name[1] + "' does not exist.", "42X94");
      return rs.getString(1);
    } finally {
      rs.getStatement().close();
    }
  }

  static PreparedStatement bind(PreparedStatement ps, String[] values) throws SQLException {
    for (int i = 0; i < values.length; i++) ps.setString(i + 1, values[i]);
    return ps;
  }

  /** {schema, name} of [schema.]name: plain names in upper case, the current schema by default. */
  static String[] name(Connection c, String qualified) throws SQLException {
    Matcher m = Pattern.compile("\"([^\"]*)\"|([^.]+)").matcher(qualified);
    String[] parts = new String[2];
    int n = 0;
    while (m.find()) parts[n++] = m.group(1) != null ? m.group(1) : m.group(2).toUpperCase();
    if (n == 2) return parts;
    ResultSet rs = c.createStatement().executeQuery("VALUES CURRENT SCHEMA");
    rs.next();
    String[] r = {rs.getString(1), parts[0]};
    rs.getStatement().close();
    return r;
  }

  /** sql with the REWRITE rules applied outside string literals and delimited identifiers. */
  static String translate(String sql) {
    StringBuffer out = new StringBuffer();
    Matcher q = Pattern.compile("'[^']*'|\"[^\"]*\"").matcher(sql);
    int from = 0;
    while (true) {
      boolean quoted = q.find();
      String plain = sql.substring(from, quoted ? q.start() : sql.length());
      for (int i = 0; i < REWRITE.length; i++) plain = plain.replaceAll(REWRITE[i][0], REWRITE[i][1]);
      out.append(plain);
      if (!quoted) return out.toString();
      out.append(q.group());
      from = q.end();
    }
  }

  /** A Derby catalog object as the engine type the program casts to; other values unchanged. */
  static Object value(final Object v) {
    Class[][] types = {{org.apache.derby.catalog.IndexDescriptor.class, IndexDescriptor.class},
      {org.apache.derby.catalog.TypeDescriptor.class, TypeDescriptor.class},
      {org.apache.derby.catalog.DefaultInfo.class, DefaultInfo.class},
      {org.apache.derby.catalog.ReferencedColumns.class, ColumnReference.class}};
    for (int i = 0; i < types.length; i++) {
      final Class derby = types[i][0];
      if (derby.isInstance(v))
        return Proxy.newProxyInstance(Dialect.class.getClassLoader(), new Class[] {types[i][1]}, new InvocationHandler() {
          public Object invoke(Object p, Method m, Object[] a) throws Throwable {
            Object r = (m.getDeclaringClass() == Object.class ? m : derby.getMethod(m.getName(), m.getParameterTypes())).invoke(v, a);
            return m.getName().equals("getTypeName") ? typeName((String) r) : r;
          }
        });
    }
    return v;
  }

  /** Derby's name of a binary type as the engine's: BIT, BIT VARYING. */
  static String typeName(String derby) {
    return derby.equals("CHAR () FOR BIT DATA") ? "BIT" : derby.equals("VARCHAR () FOR BIT DATA") ? "BIT VARYING" : derby;
  }

  /**
   * STANDIN.STORAGEPROPERTIES: the cloudscape.storage.* properties of the table or index NAME in
   * SCHEMANAME, from the database's derby.storage.* properties or Derby's defaults, with the page
   * size Derby reports for an existing one.
   */
  public static Properties storageProperties(String schema, String name) throws SQLException {
    Connection c = DriverManager.getConnection("jdbc:default:connection");
    String[][] keys = {{"minimumRecordSize", "12"}, {"pageSize", "4096"}, {"pageReservedSpace", "20"}, {"initialPages", "1"}};
    Properties p = new Properties();
    PreparedStatement ps = c.prepareStatement("VALUES SYSCS_UTIL.SYSCS_GET_DATABASE_PROPERTY(?)");
    for (int i = 0; i < keys.length; i++) {
      ResultSet rs = bind(ps, new String[] {"derby.storage." + keys[i][0]}).executeQuery();
      rs.next();
      p.put("cloudscape.storage." + keys[i][0], rs.getString(1) != null ? rs.getString(1) : keys[i][1]);
    }
    ps = c.prepareStatement("SELECT D.PAGESIZE FROM TABLE(SYSCS_DIAG.SPACE_TABLE()) D, SYS.SYSTABLES T, SYS.SYSSCHEMAS S"
      + " WHERE D.TABLEID = T.TABLEID AND T.SCHEMAID = S.SCHEMAID AND S.SCHEMANAME = ? AND D.CONGLOMERATENAME = ?");
    ResultSet rs = bind(ps, new String[] {schema, name}).executeQuery();
    if (rs.next()) p.put("cloudscape.storage.pageSize", rs.getString(1));
    c.close();
    return p;
  }
}
