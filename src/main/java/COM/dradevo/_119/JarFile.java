package COM.dradevo._119;

import java.util.StringTokenizer;

/**
 * A jar file installed in the database under schema.name. The SQL texts below are those of the
 * engine's Java-in-SQL dialect.
 */
public class JarFile extends TableNode {
  static final String CLASSPATH_QUERY =
    "VALUES (CLASS COM.cloudscape.database.PropertyInfo).getDatabaseProperty('cloudscape.database.classpath')";
  static final String SET_CLASSPATH_SQL =
    "CALL (CLASS COM.cloudscape.database.PropertyInfo).setDatabaseProperty('cloudscape.database.classpath', ?)";
  String path = "";

  public JarFile(String name, String path, String schemaName) {
    id = "0";
    this.name = name;
    this.path = path;
    this.schemaName = schemaName;
  }

  /**
   * Built from a JarFiles row with the columns fileid, filename, schemaName and schemaid; the path
   * it was installed from is not kept by the database.
   */
  public JarFile(ResultRow row, Database db) {
    setId((String) row.getObject("fileid"));
    setName((String) row.getObject("filename"));
    setSchemaName((String) row.getObject("schemaName"));
    setSchemaId((String) row.getObject("schemaid"));
    setDatabase(db);
    setStatusSaved();
  }

  public String getPath() {
    return path;
  }
  public void setPath(String path) {
    this.path = path;
  }
  public DomainPopupMenu getMenu() {
    return new JarFileMenu(this);
  }
  public DbObject getTreeGroup() {
    return getDatabase().getJarFilesGroup();
  }

  /**
   * The class path entry is schema.name, entries are separated by ':'. A jar not yet installed is
   * left alone, since the class path may only name installed jars; the editor applies the choice
   * again after installing. Failures come back as RuntimeException.
   */
  public void processClasspath(boolean onClasspath) {
    if (isAdded()) return;
    String entry = getSchemaName() + "." + getDelimitedName();
    String classpath = (String) getDatabase().executeForObject(CLASSPATH_QUERY);
    StringBuffer rest = new StringBuffer();
    boolean present = false;
    StringTokenizer st = new StringTokenizer(classpath == null ? "" : classpath, ":");
    while (st.hasMoreTokens()) {
      String s = st.nextToken().trim();
      if (s.equals(entry)) present = true;
      else if (s.length() > 0) rest.append(rest.length() > 0 ? ":" : "").append(s);
    }
    if (present == onClasspath) return;
    if (onClasspath) rest.append(rest.length() > 0 ? ":" : "").append(entry);
    try {
      getDatabase().getDomainConnection().getContainer(SET_CLASSPATH_SQL, new String[] {rest.toString()});
    } catch (Exception e) {
      throw new RuntimeException(e.toString());
    }
  }

  public void removeFromClasspath() {
    processClasspath(false);
  }

  // SQL shown by the class execute panel for the class named cls.
  public String getDBClassLoadStr(String cls) {
    return "CALL (CLASS COM.cloudscape.util.DBClassLoad).invokeMain(getCurrentConnection(), '" + cls + "', NULL)";
  }
  public String getClassLoaderStr(String cls) {
    return "VALUES (CLASS java.lang.Class).forName('" + cls + "').getClassLoader()";
  }
  public String getNewClassInstanceStr(String cls) {
    return "VALUES NEW " + cls + "()";
  }
  public String getStaticMethodCallStr(String cls) {
    return "CALL (CLASS " + cls + ").methodName(arguments)\n\nVALUES (CLASS " + cls + ").methodName(arguments)";
  }

  public String getCreateString() {
    return "CALL (CLASS COM.cloudscape.tools.dbclasses).addJar(" + literal(getSchemaName()) + ", "
      + literal(getDelimitedName()) + ", " + literal(path) + ")";
  }
  public String getDropString() {
    return "CALL (CLASS COM.cloudscape.tools.dbclasses).removeJar(" + literal(getSchemaName()) + ", "
      + literal(getDelimitedName()) + ")";
  }

  /**
   * A quoted SQL literal: o'k gives 'o''k'.
   */
  static String literal(String s) {
    StringBuffer sb = new StringBuffer("'");
    for (int i = 0; s != null && i < s.length(); i++) {
      sb.append(s.charAt(i));
      if (s.charAt(i) == '\'') sb.append('\'');
    }
    return sb.append('\'').toString();
  }
}
