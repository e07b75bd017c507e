package COM.dradevo._119;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Properties;
import java.util.Vector;

/**
 * Product facts and the user's settings. What the user changes is kept in .backend.properties in
 * the home directory (the error log goes there too); user name and password last for the session.
 */
public final class Settings {
  static final int OPEN_NAMES = 4;
  static Properties props;
  static String userName, password;

  private Settings() {}

  static File file() {
    return new File(System.getProperty("user.home"), ".backend.properties");
  }

  static synchronized Properties props() {
    if (props == null) {
      props = new Properties();
      try {
        FileInputStream in = new FileInputStream(file());
        try {
          props.load(in);
        }
        finally {
          in.close();
        }
      }
      catch (Exception e) { }
    }
    return props;
  }

  static String get(String key, String def) {
    return props().getProperty(key, def);
  }

  /** Sets or (for null) removes each key/value pair, then writes the file. */
  static synchronized void save(String[] keyValues) {
    for (int i = 0; i < keyValues.length; i += 2) {
      if (keyValues[i + 1] == null) props().remove(keyValues[i]);
      else props().put(keyValues[i], keyValues[i + 1]);
    }
    try {
      FileOutputStream out = new FileOutputStream(file());
      try {
        props().store(out, getSysVisualProductName());
      }
      finally {
        out.close();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static String getSysVisualProductName() { return "Back end"; }

  public static String getProductVersion() { return "1.0"; }

  public static String getURLPrefix() { return get("urlPrefix", "jdbc:cloudscape:"); }

  /** The URL prefix with //host:port/ added when a host is set (the WebLogic prefixes). */
  public static String getFullURLPrefix() {
    String host = getHost();
    if (host.length() == 0) return getURLPrefix();
    String port = getPort();
    return getURLPrefix() + "//" + host + (port.length() == 0 ? "" : ":" + port) + "/";
  }

  /** The saved class, or for an empty one (saved for the two plain prefixes) the prefix's driver. */
  public static String getDriverClass() {
    String driver = get("driver", "");
    if (driver.length() > 0) return driver;
    if (getURLPrefix().startsWith("jdbc:cloudscape:weblogic")) return getAlternateDriverClass();
    return "COM.cloudscape.core.JDBCDriver";
  }

  public static String getAlternateDriverClass() { return "COM.cloudscape.core.WebLogicDriver"; }

  public static String getHost() { return get("host", ""); }

  public static String getPort() { return get("port", ""); }

  public static String getAttributes() { return get("attributes", ""); }

  public static void saveConnection(String prefix, String host, String port, String attributes, String driver) {
    save(new String[] {"urlPrefix", prefix, "host", host, "port", port, "attributes", attributes, "driver", driver});
  }

  public static String getUserName() { return userName; }

  public static String getPassword() { return password; }

  public static void saveUserNamePassword(String user, String pwd) {
    userName = user.length() == 0 ? null : user;
    password = pwd.length() == 0 ? null : pwd;
  }

  public static boolean getAutoSave() { return "true".equals(get("autoSave", "false")); }

  public static void savePreferences(boolean autoSave) {
    save(new String[] {"autoSave", String.valueOf(autoSave)});
  }

  public static boolean getDDLCaseInsensitivity() { return "true".equals(get("ddlCaseInsensitive", "false")); }

  public static void saveDDLCaseInsensitivity(boolean b) {
    save(new String[] {"ddlCaseInsensitive", String.valueOf(b)});
  }

  public static String getLastPath() {
    return get("lastPath", System.getProperty("user.dir") + File.separator);
  }

  public static void setLastPath(String path) { save(new String[] {"lastPath", path}); }

  public static String getQueryHistoryLimit() { return get("queryHistoryLimit", "20"); }

  /** Drive letters for the directory browser on Windows; null lets it probe C to Z. */
  public static String getDrives() { return get("drives", null); }

  public static String logFileName() { return new File(System.getProperty("user.home"), "backend.log").getPath(); }

  /** The help page, whichever document (1 product, 2 tool) is asked for. */
  public static URL getDocHome(int which) { return Settings.class.getResource("help.html"); }

  public static boolean hasSynchronization() { return true; }

  /** Names of the recently opened databases, the latest first. */
  public static Vector restoreState() {
    Vector v = new Vector();
    for (int i = 0; i < OPEN_NAMES; i++) {
      String name = get("open." + i, null);
      if (name != null) v.addElement(name);
    }
    return v;
  }

  public static void saveOpenName(String name) {
    Vector v = restoreState();
    v.removeElement(name);
    v.insertElementAt(name, 0);
    saveOpenNames(v);
  }

  public static void removeOpenName(String name) {
    Vector v = restoreState();
    v.removeElement(name);
    saveOpenNames(v);
  }

  static void saveOpenNames(Vector v) {
    String[] kv = new String[OPEN_NAMES * 2];
    for (int i = 0; i < OPEN_NAMES; i++) {
      kv[2 * i] = "open." + i;
      kv[2 * i + 1] = i < v.size() ? (String) v.elementAt(i) : null;
    }
    save(kv);
  }
}
