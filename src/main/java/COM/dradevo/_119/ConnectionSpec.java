/*
 * Holds the driver, host, port, URL prefix and attributes for a JDBC connection, and turns them
 * into URL strings or reads them back out. Four parallel tables indexed by driver give each known
 * driver class its URL prefix, suffix and end character; only indexes 1 and 2 use host and port.
 * getURLPrefix, getHost and getPort refresh their field from Settings on each call, so these
 * getters return the Settings values rather than earlier setter values. A SourceConnection set
 * with setFeed overrides the driver field in getDriver, and so in allowsHostAndPort and
 * getBaseURL.
 */
package COM.dradevo._119;

public class ConnectionSpec {

    /**
     * Entries at the same index in DEFAULT_DRIVERS, DEFAULT_PREFIX, DEFAULT_SUFFIX and END_CHAR
     * belong together, so the four arrays must keep the same length and order.
     */
    public static final String[] DEFAULT_DRIVERS =
     {"COM.cloudscape.core.JDBCDriver",
      "COM.cloudscape.core.WebLogicDriver",
      "weblogic.jdbc.t3.Driver"};
    
    public static final String[] DEFAULT_PREFIX = 
      {"jdbc:cloudscape:",
       "jdbc:cloudscape:weblogic://",
       "jdbc:weblogic:t3?weblogic.t3.serverURL=t3://"};

    /**
     * The null at index 0 is never concatenated, because getBaseURL appends a suffix only when
     * host and port are allowed, which excludes index 0.
     */
    public static final String[] DEFAULT_SUFFIX = 
      {null,
       "/",
       "&weblogic.t3.driverClassName=COM.cloudscape.core.JDBCDriver&weblogic.t3.driverURL=jdbc:cloudscape:"};

    /**
     * Marks where the port ends after host:port when the String constructor parses a URL.
     */
    public static final char[] END_CHAR = 
      {' ',
       '/',
       '&'} ;

    public static final int DEFAULT_DEFAULT = 0; // cloudscape driver

    public static final String DEFAULT_HOST ="localhost";
    public static final String DEFAULT_PORT ="7001";

    public String driver;
    public String host;
    public String port;
    public String urlPrefix;
    public String attributes;

    // if set, the driver name is taken from this feed
    SourceConnection feed;

    /** reads the settings from system properties only if sys is true */
    public ConnectionSpec(boolean sys) {

	// With sys false, every field is left null.
	if (!sys) return;

	// try to read from System properties
        driver = System.getProperty("SysVisual.driver");

        if (driver == null) {
            driver = DEFAULT_DRIVERS[DEFAULT_DEFAULT];
        }
        // Only drivers 1 and 2 read the host and port properties, falling back to localhost and
        // 7001; any other driver gets empty strings.
        if (driver.equals(DEFAULT_DRIVERS[1]) || driver.equals(DEFAULT_DRIVERS[2])) {
            host = System.getProperty("SysVisual.host");
            if (host == null) host = DEFAULT_HOST;
            port = System.getProperty("SysVisual.port");
            if (port == null) port = DEFAULT_PORT;
        } else {
            host = "";
            port = "";
        }
    }

    
    public ConnectionSpec(String set, String dr, String h, String p) {
	this.urlPrefix = set;
	this.driver = dr;
        this.host = h;
        this.port = p;
    }
    
    public ConnectionSpec() {
    }

    public ConnectionSpec(String url) {
        for (int i=0; i<DEFAULT_PREFIX.length; i++) {
            if (url.startsWith(DEFAULT_PREFIX[i])) {
                driver = DEFAULT_DRIVERS[i];
                if (allowsHostAndPort()) {
                    String tmp = url.substring(DEFAULT_PREFIX[i].length(),url.length());
                    host = tmp.substring(0,tmp.indexOf(':'));
                    int pos = tmp.indexOf(END_CHAR[i]);
                    // With no END_CHAR present, the port runs to the end of the string.
                    if (pos==-1) pos = tmp.length();
                    port = tmp.substring(host.length()+1,pos);
                }
            }
        }
    }

    public ConnectionSpec getConnectionSource(String dbName) {
	ConnectionSpec conSpec = null;
	conSpec = new ConnectionSpec(getURLPrefix(), getDriverClassName(),getHost(), getPort());
	return conSpec;
    }
    
    /**
     * Each call overwrites urlPrefix from Settings, which replaces any value given to setURLPrefix.
     * getHost and getPort do the same for their fields.
     */
    public String getURLPrefix() {
	urlPrefix = Settings.getURLPrefix();
	return urlPrefix;
    }
   
    
    public void setURLValues(String p, String h, String pt, String attr, String drvr) {
	setURLPrefix(p);
	setHost(h);
	setPort(pt);
	setAttributes(attr);
	setDriver(drvr);
    }
    
    public void setURLPrefix(String v) {
	this.urlPrefix = v;
    }
    
    public void setHost(String v) {
	this.host = v;
    }
    
    public void setPort(String v) {
	this.port = v;
    }
    
    public void setAttributes(String v) {
	this.attributes = v;
    }

    public void setDriver(String v) {
	this.driver = v;
    }

    
    public String getCompleteURL(String dbName) {
	    if (urlPrefix!=null) {
		return urlPrefix + dbName;
	    }
	    String prefix = "";
	    if (dbName.startsWith("jdbc:")) { 
		prefix = "";
	    }
	    else if (dbName.startsWith("weblogic://")) { 
		prefix = "jdbc:cloudscape:";
	    }
	    else if (dbName.startsWith("//")) { 
		prefix = "jdbc:cloudscape:weblogic:";
	    }
	    else {
		prefix = this.getBaseURL();
	    }
	    return prefix + dbName;
    }

    public String getFullURL(String dbName) {
	// This goes through getURLPrefix, so the prefix comes from Settings even when urlPrefix was
	// set, and the URL is echoed to standard output.
	String fullURL = this.getURLPrefix() + dbName;
	System.out.println(fullURL);
	return fullURL;
    }

    public String getShortForm(String url) {
        for (int i=0; i< DEFAULT_DRIVERS.length ; i++) {
            if (driver.equals(DEFAULT_DRIVERS[i])) {
                if (url.startsWith(DEFAULT_PREFIX[i])) {
                    String tmp = url.substring(DEFAULT_PREFIX[i].length(),url.length());
                    if (allowsHostAndPort()) {
                        if (tmp.startsWith(getHost())) {
                            tmp = tmp.substring(getHost().length(),tmp.length());
                            if (tmp.startsWith(":")) {
                                tmp = tmp.substring(1,tmp.length());
                                if (tmp.startsWith(getPort())) {
                                    tmp = tmp.substring(getPort().length(),tmp.length());
                                    if (tmp.startsWith("/")) {
                                        return tmp.substring(1,tmp.length());
                                    }
                                }
                            }
                        }
                    } else {
                        return tmp;
                    }
                }
                // Only the current driver's index is tried, so a url in another driver's form
                // falls through to the unchanged return.
                break;
            }
        }
	return url;
    }

    /**
     * Unlike getConnectionSource, which takes the driver class from Settings, this keeps
     * getDriver(), so a feed's driver carries over into the copy.
     */
    public ConnectionSpec makeCopy() {
        return new ConnectionSpec(getURLPrefix(), getDriver(), getHost(), getPort());
    }

    /**
     * True only for DEFAULT_DRIVERS[1] and [2]; since it calls getDriver, a set feed decides the
     * answer.
     */
    public boolean allowsHostAndPort() {
        if (!getDriver().equals(DEFAULT_DRIVERS[1])
            && !getDriver().equals(DEFAULT_DRIVERS[2])) {
            return false;
        } else return true;
    }
    public static boolean allowsHostAndPort(String d) {
        if (!d.equals(DEFAULT_DRIVERS[1])
            && !d.equals(DEFAULT_DRIVERS[2])) {
            return false;
        } else return true;
    }

    public String getDriver() {
	// A feed, when set, takes precedence over the driver field.
	if (feed!=null) {
	    return feed.getSourceDriver();
	}
	return this.driver;
    }

    public String getDriverClassName() {
	String driver = Settings.getDriverClass();
	return driver;
    }
    

    public String getHost() {
	host = Settings.getHost();
	return host;
    }
    
    public String getPort() {
	port = Settings.getPort();
	return port;
    }
    
    public String getAttributes() {
	return this.attributes;
    }

    public void setFeed(SourceConnection t) {
	this.feed = t;
    }

    /**
     * Returns prefix + host:port + suffix for drivers 1 and 2, only the prefix for driver 0, and
     * "" for a driver not in the table.
     */
    public String getBaseURL() {
        for (int i=0; i< DEFAULT_DRIVERS.length ; i++) {
            if (DEFAULT_DRIVERS[i].equals(getDriver())) {
                if (allowsHostAndPort()) {
                    return DEFAULT_PREFIX[i] + getHost() + ":" + getPort() + DEFAULT_SUFFIX[i];
                } else return DEFAULT_PREFIX[i];
            }
        }
        
        return "";
    }

    /**
     * With driver 0 and no urlPrefix, "mydb;create=true" gives the url
     * "jdbc:cloudscape:mydb;create=true". The 16-character base is cut off, and the text before
     * ';' yields "mydb".
     */
    public String getDatabaseName(String dbId) {
        String url = getCompleteURL(dbId);
        String baseURL = getBaseURL();
        int baseIndex = baseURL.length(); // get the length of the base
        int fullIndex = url.length();
        if ((baseIndex  == -1) || (fullIndex == -1)) {
            return "";
        }
        String tmp2 = null;
        // A url no longer than the base is kept whole instead of being cut.
        if (baseIndex >= fullIndex) {
            tmp2 = url;
        } else {
            tmp2 = url.substring(baseURL.length(),url.length());
        }

        // The name ends at the first ';', else at the first '&', else at the end; an empty name,
        // or one that starts with the delimiter, gives "".
        int endIndex = tmp2.indexOf(';');
        if (endIndex == -1) {
            endIndex = tmp2.indexOf('&');
            if (endIndex == -1) {
                endIndex = tmp2.length();
            }
        }
        if (endIndex<=0) return "";
        String tmp3 = tmp2.substring(0,endIndex);
        return tmp3;
    }

}
