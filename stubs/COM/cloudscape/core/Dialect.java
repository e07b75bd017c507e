// Stand-in for the engine's SQL dialect over Derby: the connections the stand-in drivers hand out
// are wrapped here (java.lang.reflect.Proxy) so that every statement, prepared or executed, passes
// through special() and translate(), and the catalog's Derby objects reach the program as the
// engine's types. The driver's own catalog (schema STANDIN) keeps what Derby has no place for
// (stored statements, method aliases, storage properties, publications) and the routines the
// program's catalog queries and tools call.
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
    "CREATE TABLE STANDIN.STORAGE (CONGLOMERATEID CHAR(36) NOT NULL PRIMARY KEY, PROPERTIES VARCHAR(32672) NOT NULL)",
    "CREATE TABLE STANDIN.PUBLICATIONS (PUBLICATIONID CHAR(36) NOT NULL PRIMARY KEY, SCHEMANAME VARCHAR(128) NOT NULL,"
      + " PUBLICATIONNAME VARCHAR(128) NOT NULL, UNIQUE (SCHEMANAME, PUBLICATIONNAME))",
    "CREATE TABLE STANDIN.PUBPARAMS (PUBLICATIONID CHAR(36) NOT NULL, PARAMETERNUMBER INT NOT NULL, PARAMETERNAME VARCHAR(128) NOT NULL,"
      + " PARAMETERTYPE VARCHAR(128) NOT NULL, DEFAULTNULL BOOLEAN NOT NULL)",
    "CREATE TABLE STANDIN.PUBITEMS (PUBLICATIONID CHAR(36) NOT NULL, KIND VARCHAR(16) NOT NULL, ITEMID CHAR(36) NOT NULL,"
      + " TABLEID CHAR(36), RESTRICTION VARCHAR(32672))",
    "CREATE TABLE STANDIN.PUBCOLUMNS (PUBLICATIONID CHAR(36) NOT NULL, TABLEID CHAR(36) NOT NULL, COLUMNNUMBER INT NOT NULL)",
    "CREATE TYPE STANDIN.OBJECT EXTERNAL NAME 'java.lang.Object' LANGUAGE JAVA",
    "CREATE FUNCTION STANDIN.STORAGEPROPERTIES(SCHEMANAME VARCHAR(128), NAME VARCHAR(128)) RETURNS STANDIN.OBJECT"
      + " LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA EXTERNAL NAME 'COM.cloudscape.core.Dialect.storageProperties'",
    "CREATE PROCEDURE STANDIN.CREATEWITHPROPERTIES(DDL VARCHAR(32672), PROPERTIES VARCHAR(32672)) LANGUAGE JAVA"
      + " PARAMETER STYLE JAVA MODIFIES SQL DATA EXTERNAL NAME 'COM.cloudscape.core.Dialect.createWithProperties'",
    "CREATE FUNCTION STANDIN.GETDATABASEPROPERTY(NAME VARCHAR(32672)) RETURNS VARCHAR(32672) LANGUAGE JAVA"
      + " PARAMETER STYLE JAVA READS SQL DATA EXTERNAL NAME 'COM.cloudscape.database.PropertyInfo.getDatabaseProperty'",
    "CREATE PROCEDURE STANDIN.SETDATABASEPROPERTY(NAME VARCHAR(32672), VAL VARCHAR(32672)) LANGUAGE JAVA"
      + " PARAMETER STYLE JAVA MODIFIES SQL DATA EXTERNAL NAME 'COM.cloudscape.database.PropertyInfo.setDatabaseProperty'",
    "CREATE PROCEDURE STANDIN.ADDJAR(SCHEMANAME VARCHAR(128), NAME VARCHAR(258), PATH VARCHAR(32672)) LANGUAGE JAVA"
      + " PARAMETER STYLE JAVA MODIFIES SQL DATA EXTERNAL NAME 'COM.cloudscape.tools.dbclasses.addJar'",
    "CREATE PROCEDURE STANDIN.REPLACEJAR(SCHEMANAME VARCHAR(128), NAME VARCHAR(258), PATH VARCHAR(32672)) LANGUAGE JAVA"
      + " PARAMETER STYLE JAVA MODIFIES SQL DATA EXTERNAL NAME 'COM.cloudscape.tools.dbclasses.replaceJar'",
    "CREATE PROCEDURE STANDIN.REMOVEJAR(SCHEMANAME VARCHAR(128), NAME VARCHAR(258)) LANGUAGE JAVA"
      + " PARAMETER STYLE JAVA MODIFIES SQL DATA EXTERNAL NAME 'COM.cloudscape.tools.dbclasses.removeJar'",
    "CREATE PROCEDURE STANDIN.INVOKEMAIN(CLASSNAME VARCHAR(32672)) LANGUAGE JAVA PARAMETER STYLE JAVA"
      + " EXTERNAL NAME 'COM.cloudscape.util.DBClassLoad.invokeMain'",
    "CREATE FUNCTION STANDIN.CLASSLOADER(CLASSNAME VARCHAR(32672)) RETURNS STANDIN.OBJECT LANGUAGE JAVA"
      + " PARAMETER STYLE JAVA EXTERNAL NAME 'COM.cloudscape.util.DBClassLoad.classLoader'",
    "CREATE FUNCTION STANDIN.NEWINSTANCE(CLASSNAME VARCHAR(32672)) RETURNS STANDIN.OBJECT LANGUAGE JAVA"
      + " PARAMETER STYLE JAVA EXTERNAL NAME 'COM.cloudscape.util.DBClassLoad.newInstance'",
    "CREATE PROCEDURE STANDIN.PUBLICATION(TEXT VARCHAR(32672)) LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA"
      + " EXTERNAL NAME 'COM.cloudscape.core.Publications.run'",
    "CREATE FUNCTION STANDIN.TYPEDESCRIPTOR(TEXT VARCHAR(128)) RETURNS STANDIN.OBJECT LANGUAGE JAVA PARAMETER STYLE JAVA"
      + " READS SQL DATA EXTERNAL NAME 'COM.cloudscape.core.Publications.typeDescriptor'",
    "CREATE FUNCTION STANDIN.COLUMNDATATYPE(ID CHAR(36), N INT) RETURNS STANDIN.OBJECT LANGUAGE JAVA PARAMETER STYLE JAVA"
      + " READS SQL DATA EXTERNAL NAME 'COM.cloudscape.core.Publications.columnDataType'",
    "CREATE FUNCTION STANDIN.RUNTIMESTATISTICS() RETURNS STANDIN.OBJECT LANGUAGE JAVA PARAMETER STYLE JAVA"
      + " READS SQL DATA EXTERNAL NAME 'COM.dradevo._8.RuntimeStatistics.current'",
    "CREATE PROCEDURE STANDIN.ALIAS(ID CHAR(36), SCHEMANAME VARCHAR(128), ALIAS VARCHAR(128), JAVACLASSNAME VARCHAR(32672),"
      + " METHODNAME VARCHAR(128), TARGETCLASSNAME VARCHAR(32672), TARGETMETHODNAME VARCHAR(128)) LANGUAGE JAVA"
      + " PARAMETER STYLE JAVA MODIFIES SQL DATA EXTERNAL NAME 'COM.cloudscape.core.Dialect.alias'",
    "CREATE PROCEDURE STANDIN.DROPALIAS(ALIAS VARCHAR(128)) LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA"
      + " EXTERNAL NAME 'COM.cloudscape.core.Dialect.dropAlias'",
    "CREATE FUNCTION STANDIN.DATABASES() RETURNS VARCHAR(32672) LANGUAGE JAVA PARAMETER STYLE JAVA NO SQL"
      + " EXTERNAL NAME 'COM.cloudscape.core.JDBCDriver.databases'"};
  /** The SQL types of the Java types a method alias's routine takes and gives, an overloaded method's first fitting one taken. */
  static final Object[][] SQL_TYPES = {{int.class, "INTEGER"}, {long.class, "BIGINT"}, {short.class, "SMALLINT"},
    {double.class, "DOUBLE"}, {float.class, "REAL"}, {boolean.class, "BOOLEAN"}, {String.class, "VARCHAR(32672)"},
    {java.math.BigDecimal.class, "DECIMAL(31, 6)"}, {java.sql.Date.class, "DATE"}, {java.sql.Time.class, "TIME"},
    {java.sql.Timestamp.class, "TIMESTAMP"}, {byte[].class, "VARCHAR(32672) FOR BIT DATA"}, {Integer.class, "INTEGER"},
    {Long.class, "BIGINT"}, {Short.class, "SMALLINT"}, {Double.class, "DOUBLE"}, {Float.class, "REAL"}, {Boolean.class, "BOOLEAN"}};
  static final String NAME = "((?:\"(?:[^\"]|\"\")*\"|[^\\s\".]+)(?:\\.(?:\"(?:[^\"]|\"\")*\"|[^\\s\".]+))?)";
  static final Pattern CREATE_STATEMENT = Pattern.compile("(?is)\\s*CREATE\\s+STATEMENT\\s+" + NAME + "\\s+AS\\s+(.*)");
  static final Pattern STATEMENT = Pattern.compile("(?is)\\s*(EXECUTE|DROP|ALTER)\\s+STATEMENT\\s+" + NAME + "(\\s+RECOMPILE)?\\s*");
  static final Pattern CREATE_ALIAS = Pattern.compile(
    "(?is)\\s*CREATE\\s+(METHOD|WORK)\\s+ALIAS\\s+" + NAME + "\\s+FOR\\s+([\\w.$]+)\\.(\\w+)(?:\\s*,\\s*([\\w.$]+)\\.(\\w+))?\\s*");
  static final Pattern DROP_ALIAS = Pattern.compile("(?is)\\s*DROP\\s+(METHOD|WORK)\\s+ALIAS\\s+" + NAME + "\\s*");
  static final Pattern WITH_PROPERTIES = Pattern.compile(
    "(?is)(\\s*CREATE\\s+(?:UNIQUE\\s+)?(?:BTREE\\s+)?(?:TABLE|INDEX)\\s+" + NAME + ".*\\))\\s*PROPERTIES\\s+([^()]*)");
  static final Pattern CLASS_LOADER = Pattern.compile(
    "(?is)\\s*VALUES\\s+\\(\\s*CLASS\\s+java\\.lang\\.Class\\s*\\)\\s*\\.\\s*forName\\s*\\(\\s*'([^']*)'\\s*\\)\\s*\\.\\s*getClassLoader\\s*\\(\\s*\\)\\s*");
  static final Pattern NEW_INSTANCE = Pattern.compile("(?is)\\s*VALUES\\s+NEW\\s+([\\w.$]+)\\s*\\(\\s*\\)\\s*");
  static final Pattern PUBLICATION = Pattern.compile("(?is)\\s*((CREATE|ALTER|DROP|COPY)\\s+PUBLICATION\\s.*|REFRESH)\\s*");
  static final Pattern SERIALIZE = Pattern.compile("(?i)\\bSERIALIZE\\s*\\(\\s*([\\w.$]+)\\s*\\)");
  /** The engine's BIT(n) and BIT VARYING(n), n in bits. */
  static final Pattern BITS = Pattern.compile("(?i)\\bBIT(\\s+VARYING)?\\s*\\(\\s*(\\d+)\\s*\\)");
  /** The engine's catalog check for its publications table, there on a source database. */
  static final Pattern SYSPUBS = Pattern.compile("(?is)\\s*SELECT\\s+\\*\\s+FROM\\s+SYS\\.SYSTABLES\\s+WHERE\\s+TABLENAME\\s*=\\s*'SYSPUBS'\\s*");
  /** Rewrites applied outside quotes: the engine's forms on the left, Derby's on the right. */
  static final String[][] REWRITE = {
    {"(?i)\\(\\s*CLASS\\s+COM\\.cloudscape\\.(?:database\\.PropertyInfo|tools\\.dbclasses)\\s*\\)\\s*\\.\\s*", "STANDIN."},
    {"(?i)\\bBIT\\b(?!\\s+DATA)", "CHAR (1) FOR BIT DATA"},
    {"(?i)\\bBTREE\\s+(?=INDEX\\b)", ""},
    {SERIALIZE.pattern(), "STANDIN.\"$1\""},
    {"(?is)^\\s*SET\\s+RUNTIMESTATISTICS\\s+ON\\s*$", "CALL SYSCS_UTIL.SYSCS_SET_RUNTIMESTATISTICS(1)"},
    {"(?is)^\\s*SET\\s+RUNTIMESTATISTICS\\s+OFF\\s*$", "CALL SYSCS_UTIL.SYSCS_SET_RUNTIMESTATISTICS(0)"},
    {"(?is)^\\s*SET\\s+STATISTICS\\s+TIMING\\s+ON\\s*$", "CALL SYSCS_UTIL.SYSCS_SET_STATISTICS_TIMING(1)"},
    {"(?is)^\\s*SET\\s+STATISTICS\\s+TIMING\\s+OFF\\s*$", "CALL SYSCS_UTIL.SYSCS_SET_STATISTICS_TIMING(0)"},
    {"(?i)\\bRUNTIMESTATISTICS\\s*\\(\\s*\\)", "STANDIN.RUNTIMESTATISTICS()"}};

  final Object target;
  final Connection con;
  /** The statement a plain Statement's last execute ran in its place (a form the driver runs itself). */
  PreparedStatement current;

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
    if (n.equals("equals")) return Boolean.valueOf(proxy == args[0]);
    if (target instanceof Connection && n.equals("prepareStatement")) {
      PreparedStatement ps = special(con, (String) args[0]);
      if (ps != null) return wrap(ps, con, PreparedStatement.class);
    }
    Object on = target;
    if (target instanceof Statement && !(target instanceof PreparedStatement) && n.startsWith("execute") && args != null) {
      if (current != null) current.close();
      if ((current = special(con, (String) args[0])) != null) {
        on = current;
        m = PreparedStatement.class.getMethod(n);
        args = null;
      }
    } else if (current != null && n.matches("getResultSet|get(Large)?UpdateCount|getMoreResults")) on = current;
    else if (current != null && n.equals("close")) current.close();
    if (args != null && args.length > 0 && args[0] instanceof String
        && (n.startsWith("prepare") || n.startsWith("execute") || n.equals("addBatch") || n.equals("nativeSQL")))
      args[0] = translate((String) args[0]);
    Object r;
    try {
      r = m.invoke(on, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    if (target instanceof ResultSet && n.equals("getObject")) return value(r);
    if (n.equals("getColumnTypeName")) return typeName((String) r);
    // Derby's network client gives -1 for a CALL without results; statements without results count 0.
    if (n.equals("getUpdateCount") && r.equals(-1) && ((Statement) on).getResultSet() == null) return 0;
    Class t = m.getReturnType();
    return t == Statement.class || t == PreparedStatement.class || t == ResultSet.class || t == Connection.class
      || t == java.sql.CallableStatement.class || t == java.sql.ResultSetMetaData.class ? wrap(r, con, t) : r;
  }

  static PreparedStatement prepare(Connection c, String sql) throws SQLException {
    PreparedStatement ps = special(c, sql);
    return ps != null ? ps : c.prepareStatement(translate(sql));
  }

  /** The statement forms the driver runs itself; null for the others. */
  static PreparedStatement special(Connection c, String sql) throws SQLException {
    Matcher m;
    for (m = SERIALIZE.matcher(sql); m.find(); )
      try {
        c.createStatement().execute("CREATE TYPE STANDIN.\"" + m.group(1) + "\" EXTERNAL NAME '" + m.group(1) + "' LANGUAGE JAVA");
      } catch (SQLException exists) {
      }
    // The stored statements' schema SYSVISUAL is the driver's catalog (Derby keeps SYS* names for itself).
    if (sql.trim().matches("(?i)CREATE\\s+SCHEMA\\s+(SYSVISUAL|\"SYSVISUAL\")"))
      throw new SQLException("Schema 'SYSVISUAL' already exists.", "X0Y32");
    if ((m = CREATE_STATEMENT.matcher(sql)).matches()) {
      String[] name = name(c, m.group(1));
      ResultSet rs = bind(c.prepareStatement("SELECT 1 FROM STANDIN.STATEMENTS WHERE SCHEMANAME = ? AND STMTNAME = ?"), name).executeQuery();
      boolean exists = rs.next();
      rs.getStatement().close();
      if (exists) throw new SQLException("Statement '" + name[1] + "' already exists in schema '" + name[0] + "'.", "X0Y32");
      // The statement is only prepared once as a check and then closed, and the row keeps its text
      // alone; this stub stores no compiled plan, unlike Cloudscape, whose stored statements keep
      // their compiled plan in the catalog.
      prepare(c, m.group(2)).close();
      return bind(c.prepareStatement("INSERT INTO STANDIN.STATEMENTS VALUES (?, ?, ?, ?)"),
        new String[] {UUID.randomUUID().toString(), name[0], name[1], m.group(2)});
    }
    if ((m = STATEMENT.matcher(sql)).matches() && (m.group(1).equalsIgnoreCase("ALTER") == (m.group(3) != null))) {
      String[] name = name(c, m.group(2));
      String text = first(c, "SELECT TEXT FROM STANDIN.STATEMENTS WHERE SCHEMANAME = ? AND STMTNAME = ?", name, "Stored statement");
      // EXECUTE STATEMENT prepares the stored text anew on each run in this stub, where Cloudscape
      // runs the plan it stored.
      if (m.group(1).equalsIgnoreCase("EXECUTE")) return prepare(c, text);
      // ALTER ... RECOMPILE here only checks that the text still prepares; the UPDATE that follows
      // sets TEXT to itself, so nothing stored changes.
      if (m.group(1).equalsIgnoreCase("ALTER")) prepare(c, text).close();
      return bind(c.prepareStatement(m.group(1).equalsIgnoreCase("ALTER")
        ? "UPDATE STANDIN.STATEMENTS SET TEXT = TEXT WHERE SCHEMANAME = ? AND STMTNAME = ?"
        : "DELETE FROM STANDIN.STATEMENTS WHERE SCHEMANAME = ? AND STMTNAME = ?"), name);
    }
    if ((m = CREATE_ALIAS.matcher(sql)).matches()) {
      String[] name = name(c, m.group(2));
      return bind(c.prepareStatement("CALL STANDIN.ALIAS(?, ?, ?, ?, ?, ?, ?)"), new String[] {
        UUID.randomUUID().toString(), name[0], name[1], m.group(3), m.group(4), m.group(5), m.group(6)});
    }
    if ((m = DROP_ALIAS.matcher(sql)).matches()) {
      String[] name = {name(c, m.group(2))[1]};
      first(c, "SELECT ALIAS FROM STANDIN.ALIASES WHERE ALIAS = ? AND TARGETCLASSNAME IS "
        + (m.group(1).equalsIgnoreCase("WORK") ? "NOT NULL" : "NULL"), name, m.group(1).toUpperCase() + " alias");
      return bind(c.prepareStatement("CALL STANDIN.DROPALIAS(?)"), name);
    }
    if (SYSPUBS.matcher(sql).matches())
      return bind(c.prepareStatement("SELECT T.* FROM SYS.SYSTABLES T, SYS.SYSSCHEMAS S WHERE S.SCHEMAID = T.SCHEMAID"
        + " AND S.SCHEMANAME = ? AND T.TABLENAME = ? AND STANDIN.GETDATABASEPROPERTY(?) = ?"),
        new String[] {"STANDIN", "PUBLICATIONS", "cloudscape.database.source", "true"});
    if ((m = PUBLICATION.matcher(sql)).matches())
      return bind(c.prepareStatement("CALL STANDIN.PUBLICATION(?)"), new String[] {m.group(1)});
    if ((m = WITH_PROPERTIES.matcher(sql)).matches())
      return bind(c.prepareStatement("CALL STANDIN.CREATEWITHPROPERTIES(?, ?)"), new String[] {m.group(1), m.group(3)});
    if ((m = CLASS_LOADER.matcher(sql)).matches() || (m = NEW_INSTANCE.matcher(sql)).matches())
      return bind(c.prepareStatement("VALUES STANDIN." + (m.pattern() == CLASS_LOADER ? "CLASSLOADER(?)" : "NEWINSTANCE(?)")),
        new String[] {m.group(1)});
    return null;
  }

  /** The first column of the query's first row; the SQLException "what ... does not exist" without one. */
  static String first(Connection c, String query, String[] params, String what) throws SQLException {
    ResultSet rs = bind(c.prepareStatement(query), params).executeQuery();
    try {
      if (!rs.next()) throw new SQLException(what + " '" + String.join(".", params) + "' does not exist.", "42X94");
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
    Matcher m = Pattern.compile("\"((?:[^\"]|\"\")*)\"|([^.]+)").matcher(qualified);
    String[] parts = new String[2];
    int n = 0;
    while (m.find()) parts[n++] = m.group(1) != null ? m.group(1).replace("\"\"", "\"") : m.group(2).toUpperCase();
    if (n == 2) return parts;
    ResultSet rs = c.createStatement().executeQuery("VALUES CURRENT SCHEMA");
    rs.next();
    String[] r = {rs.getString(1), parts[0]};
    rs.getStatement().close();
    return r;
  }

  /** sql with the REWRITE rules applied outside string literals and delimited identifiers. */
  static String translate(String sql) {
    return outsideQuotes(sql, plain -> {
      plain = BITS.matcher(plain).replaceAll(b -> (b.group(1) != null ? "VARCHAR (" : "CHAR (") + (Integer.parseInt(b.group(2)) + 7) / 8
        + ") FOR BIT DATA");
      for (int i = 0; i < REWRITE.length; i++) plain = plain.replaceAll(REWRITE[i][0], REWRITE[i][1]);
      return plain;
    });
  }

  /** sql with f applied to the text outside string literals and delimited identifiers. */
  static String outsideQuotes(String sql, java.util.function.UnaryOperator<String> f) {
    StringBuffer out = new StringBuffer();
    Matcher q = Pattern.compile("'[^']*'|\"[^\"]*\"").matcher(sql);
    int from = 0;
    while (true) {
      boolean quoted = q.find();
      out.append(f.apply(sql.substring(from, quoted ? q.start() : sql.length())));
      if (!quoted) return out.toString();
      out.append(q.group());
      from = q.end();
    }
  }

  /** A Derby catalog object as the engine type the program casts to; other values unchanged. */
  static final Class[][] CATALOG_TYPES = {{org.apache.derby.catalog.IndexDescriptor.class, IndexDescriptor.class},
    {org.apache.derby.catalog.TypeDescriptor.class, TypeDescriptor.class},
    {org.apache.derby.catalog.DefaultInfo.class, DefaultInfo.class},
    {org.apache.derby.catalog.ReferencedColumns.class, ColumnReference.class}};

  static Object value(final Object v) {
    for (int i = 0; i < CATALOG_TYPES.length; i++) {
      final Class derby = CATALOG_TYPES[i][0];
      if (derby.isInstance(v))
        return Proxy.newProxyInstance(Dialect.class.getClassLoader(), new Class[] {CATALOG_TYPES[i][1]}, new InvocationHandler() {
          public Object invoke(Object p, Method m, Object[] a) throws Throwable {
            Object r = (m.getDeclaringClass() == Object.class ? m : derby.getMethod(m.getName(), m.getParameterTypes())).invoke(v, a);
            // The engine's BIT lengths count bits.
            if (m.getName().equals("getMaximumWidth") && typeName(((org.apache.derby.catalog.TypeDescriptor) v).getTypeName())
                .startsWith("BIT")) return (Integer) r * 8;
            return m.getName().equals("getTypeName") ? typeName((String) r) : r;
          }
        });
    }
    return v;
  }

  /** Derby's name of a type as the engine's: BIT, BIT VARYING, the class of a serialize(class) type. */
  static String typeName(String derby) {
    return derby.equals("CHAR () FOR BIT DATA") ? "BIT" : derby.equals("VARCHAR () FOR BIT DATA") ? "BIT VARYING"
      : derby.startsWith("\"STANDIN\".\"") ? derby.substring(11, derby.length() - 1) : derby;
  }

  /** The id of the table's (not index) or index's conglomerate NAME in SCHEMANAME, or null. */
  static String conglomerate(Connection c, String schema, String name) throws SQLException {
    ResultSet rs = bind(c.prepareStatement("SELECT C.CONGLOMERATEID FROM SYS.SYSCONGLOMERATES C, SYS.SYSTABLES T,"
      + " SYS.SYSSCHEMAS S WHERE C.TABLEID = T.TABLEID AND T.SCHEMAID = S.SCHEMAID AND S.SCHEMANAME = ?"
      + " AND (T.TABLENAME = ? AND NOT C.ISINDEX OR C.CONGLOMERATENAME = ?)"), new String[] {schema, name, name}).executeQuery();
    String id = rs.next() ? rs.getString(1) : null;
    rs.getStatement().close();
    return id;
  }

  /**
   * STANDIN.STORAGEPROPERTIES: the cloudscape.storage.* properties of the table or index NAME in
   * SCHEMANAME: those of its PROPERTIES clause, else the database's or Derby's defaults; the page
   * size is the one Derby reports for an existing one.
   */
  public static Object storageProperties(String schema, String name) throws SQLException {
    Connection c = DriverManager.getConnection("jdbc:default:connection");
    String[][] keys = {{"minimumRecordSize", "12"}, {"pageSize", "4096"}, {"pageReservedSpace", "20"}, {"initialPages", "1"}};
    Properties p = new Properties();
    for (int i = 0; i < keys.length; i++) {
      String v = COM.cloudscape.database.PropertyInfo.getDatabaseProperty("cloudscape.storage." + keys[i][0]);
      p.put("cloudscape.storage." + keys[i][0], v != null ? v : keys[i][1]);
    }
    String id = conglomerate(c, schema, name);
    ResultSet rs = bind(c.prepareStatement("SELECT PROPERTIES FROM STANDIN.STORAGE WHERE CONGLOMERATEID = ?"),
      new String[] {id}).executeQuery();
    if (rs.next()) p.putAll(properties(rs.getString(1)));
    rs = bind(c.prepareStatement("SELECT PAGESIZE FROM TABLE(SYSCS_DIAG.SPACE_TABLE()) D, SYS.SYSCONGLOMERATES C"
      + " WHERE C.CONGLOMERATEID = ? AND D.TABLEID = C.TABLEID AND (D.CONGLOMERATENAME = C.CONGLOMERATENAME OR NOT C.ISINDEX)"
      + " AND D.ISINDEX = CASE WHEN C.ISINDEX THEN 1 ELSE 0 END"), new String[] {id}).executeQuery();
    if (rs.next()) p.put("cloudscape.storage.pageSize", rs.getString(1));
    c.close();
    return p;
  }

  /** "k=v, k=v" as Properties. */
  static Properties properties(String clause) {
    Properties p = new Properties();
    String[] kv = clause.split(",");
    for (int i = 0; i < kv.length; i++)
      if (kv[i].indexOf('=') > 0) p.put(kv[i].substring(0, kv[i].indexOf('=')).trim(), kv[i].substring(kv[i].indexOf('=') + 1).trim());
    return p;
  }

  /**
   * STANDIN.CREATEWITHPROPERTIES: runs CREATE TABLE or INDEX with the properties set as the
   * database's storage properties (which Derby reads when creating) and keeps them for
   * STORAGEPROPERTIES.
   */
  public static void createWithProperties(String ddl, String clause) throws SQLException {
    Connection c = DriverManager.getConnection("jdbc:default:connection");
    Properties p = properties(clause), old = new Properties();
    for (java.util.Enumeration e = p.keys(); e.hasMoreElements(); ) {
      String k = (String) e.nextElement(), v = COM.cloudscape.database.PropertyInfo.getDatabaseProperty(k);
      old.put(k, v == null ? "" : v);
      COM.cloudscape.database.PropertyInfo.setDatabaseProperty(k, p.getProperty(k));
    }
    try {
      Statement s = c.createStatement();
      s.execute(translate(ddl));
      // Derby declines a duplicate index with a warning only.
      if (s.getWarnings() != null) throw s.getWarnings();
    } finally {
      for (java.util.Enumeration e = old.keys(); e.hasMoreElements(); ) {
        String k = (String) e.nextElement();
        COM.cloudscape.database.PropertyInfo.setDatabaseProperty(k, old.getProperty(k).length() == 0 ? null : old.getProperty(k));
      }
    }
    Matcher m = WITH_PROPERTIES.matcher(ddl + " PROPERTIES " + clause);
    m.matches();
    String[] name = name(c, m.group(2));
    bind(c.prepareStatement("INSERT INTO STANDIN.STORAGE VALUES (?, ?)"),
      new String[] {conglomerate(c, name[0], name[1]), clause}).executeUpdate();
    c.close();
  }

  /**
   * STANDIN.ALIAS: keeps a method or work alias. A method alias is also a Derby function (a
   * procedure for a void method) of its name, of the SQL types of the method found through the
   * database class path; of an overloaded method, the first with SQL types in SQL_TYPES' order.
   */
  public static void alias(String id, String schema, String name, String cls, String method, String target, String targetMethod)
      throws Exception {
    Connection c = DriverManager.getConnection("jdbc:default:connection");
    String rank = null, routine = null;
    // The overload is fixed when the alias is made, as the first one whose types all appear in
    // SQL_TYPES, and it becomes a Derby routine of those types; Cloudscape instead picks the
    // method of a method alias from the argument types of each call.
    for (Method m : target != null ? new Method[0] : COM.cloudscape.util.DBClassLoad.load(cls).getMethods()) {
      String r = "" + (char) m.getParameterCount(), params = "";
      boolean fits = m.getName().equals(method) && java.lang.reflect.Modifier.isStatic(m.getModifiers());
      for (Class p : m.getParameterTypes()) {
        fits &= sqlType(p) >= 0;
        r += (char) sqlType(p);
        params += ", P" + (r.length() - 1) + " " + (fits ? SQL_TYPES[sqlType(p)][1] : "");
      }
      int t = sqlType(m.getReturnType());
      if (fits && (t >= 0 || m.getReturnType() == void.class) && (rank == null || r.compareTo(rank) < 0)) {
        rank = r;
        routine = (t >= 0 ? "FUNCTION " : "PROCEDURE ") + Publications.q(schema) + "." + Publications.q(name) + " ("
          + params.substring(Math.min(2, params.length())) + ")" + (t >= 0 ? " RETURNS " + SQL_TYPES[t][1] : "");
      }
    }
    if (target == null && routine == null) throw new SQLException("No method " + cls + "." + method + " of SQL types was found.", "42X50");
    if (routine != null)
      c.createStatement().execute("CREATE " + routine + " LANGUAGE JAVA PARAMETER STYLE JAVA EXTERNAL NAME '" + cls + "." + method + "'");
    bind(c.prepareStatement("INSERT INTO STANDIN.ALIASES VALUES (?, ?, ?, ?, ?, ?, ?)"),
      new String[] {id, schema, name, cls, method, target, targetMethod}).executeUpdate();
  }

  /** The place of a Java type in SQL_TYPES, -1 for none. */
  static int sqlType(Class type) {
    for (int i = 0; i < SQL_TYPES.length; i++)
      if (SQL_TYPES[i][0] == type) return i;
    return -1;
  }

  /** STANDIN.DROPALIAS: forgets the alias and drops a method alias's Derby routine. */
  public static void dropAlias(String name) throws SQLException {
    Connection c = DriverManager.getConnection("jdbc:default:connection");
    for (Object r : Publications.rows(c, "SELECT R.ALIASTYPE, S.SCHEMANAME FROM STANDIN.ALIASES A, SYS.SYSALIASES R, SYS.SYSSCHEMAS S"
        + " WHERE A.ALIAS = ? AND A.TARGETCLASSNAME IS NULL AND R.ALIAS = A.ALIAS AND S.SCHEMAID = R.SCHEMAID"
        + " AND S.SCHEMANAME = A.SCHEMANAME", name))
      c.createStatement().execute("DROP " + (((Object[]) r)[0].equals("P") ? "PROCEDURE " : "FUNCTION ")
        + Publications.q((String) ((Object[]) r)[1]) + "." + Publications.q(name));
    bind(c.prepareStatement("DELETE FROM STANDIN.ALIASES WHERE ALIAS = ?"), new String[] {name}).executeUpdate();
  }
}
