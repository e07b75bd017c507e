/*
 * Implements a database session over one JDBC connection. setSelectedDatabase opens the connection
 * and builds the SqlStatements set of named queries; catalog readers such as getColumnHolders,
 * getColumns and the publication getters then run those named queries through getContainerInternal
 * and turn each row into a model object. Ad hoc SQL runs through getContainer or
 * executeAsPreparedStatement. fillPanelFromQuery shows the first rows of a query in a grid while a
 * DataFetchThread fetches the rest. The execution paths write shared timing and count fields, so
 * getQueryStatus and getTimeString describe only the latest statement that set them.
 */
package COM.dradevo._119;

import COM.cloudscape.util.JDBCDisplayUtil;

import com.inprise.jbcl.control.GridControl;
import com.inprise.jbcl.control.StatusBar;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

//
// SessionInterface implementation for Cloudscape
//
public class DatabaseSession implements SessionInterface {
	/**
	 * When false, saveDomain executes no save strings. The constructor sets it true and
	 * setToDatabase changes it.
	 */
	boolean toDatabase;
	Connection con;
	Statement stmt;
	/**
	 * Holds the latest result of getSysTablesContainer.
	 */
	QueryResult sysTablesContainer;
	/**
	 * Set by setSelectedDatabase. Many readers dereference it, so that call must come before them.
	 */
	Database selectedDatabase;

	/**
	 * Named query text and prepared statements bound to the current connection. It is created in
	 * setSelectedDatabase, so every method that uses it needs that call first.
	 */
	SqlStatements statements;

	Table table;

	/**
	 * Background fetcher started by fillPanelFromQuery and replaced on each grid query.
	 * getContainerInternal stops it before executing.
	 */
	DataFetchThread fetchDataInThread;
	/**
	 * The panel and batch text of the current fillPanelFromQuery call, handed back to that panel
	 * in dataFetchThreadStopped.
	 */
	QueryResultPanel callingDataPanel;
	String aSqlBatch;
	/**
	 * Result set of the running grid query, passed to the fetch thread once it starts.
	 */
	ResultSet aResultSet;

	/**
	 * Whether the sysvisual schema is treated as usable. getStoredPreparedStatement uses it to
	 * choose between stored and plain prepared statements.
	 */
	boolean visualSchemaCreated = false;

	/**
	 * Static, so the engine-wide shutdown in shutdown runs once until a new connection clears the
	 * flag.
	 */
	static boolean shutdownRequested;

	/**
	 * Measurements of the latest execution in milliseconds. An updateCount of -1 means the
	 * statement produced a result set, following JDBC getUpdateCount.
	 */
	long compileTime;
	long executeTime;
	long resultSetTime;
	int rowCount;
	int updateCount;

	/**
	 * Credentials and URL captured by setSelectedDatabase when it opens the connection.
	 */
	String userName;
	String password;
	String urlString;
	String driverString;

	/**
	 * Parameterised calls to the jar procedures. executeJarCall binds schema and jar name as
	 * parameters one and two, and binds the path as parameter three for add and replace.
	 */
	private static final String ADD_JAR_SQL =
	"call (CLASS COM.cloudscape.tools.dbclasses).addJar(?, ?, ?)";
	private static final String REPLACE_JAR_SQL =
	"call (CLASS COM.cloudscape.tools.dbclasses).replaceJar(?, ?, ?)";
	private static final String REMOVE_JAR_SQL =
	"call (CLASS COM.cloudscape.tools.dbclasses).removeJar(?, ?)";

	/**
	 * Saving to the database is on by default.
	 */
	public DatabaseSession() {
		toDatabase = true;
	}

	/**
	 * Ends a live fetch thread whose status is not 1. The thread is resumed first so that a paused
	 * thread can act on the stop request. It is then joined so the fetch has finished before the
	 * caller goes on. An interrupt while joining is ignored.
	 */
	public void stopDataThread() {
		if (fetchDataInThread != null && fetchDataInThread.isAlive() &&
			fetchDataInThread.checkDataThreadStatus() != 1)
		{

			try {
				fetchDataInThread.resume();
				fetchDataInThread.stopDataThread();
				fetchDataInThread.join();
			}
			catch (InterruptedException ex) {
			}
			fetchDataInThread.suspend();
		}
	}

	/**
	 * Asks the fetch thread to pause. It has no effect when no thread is alive.
	 */
	public void pauseDataThread() {
		if (fetchDataInThread != null && fetchDataInThread.isAlive()) {
			fetchDataInThread.pauseDataThread();
		}
	}

	/**
	 * Shuts down only the selected database by appending the shutdown attribute to its URL. Any
	 * SQLException from this call is ignored, and other exceptions are printed.
	 */
	public void shutDown() {
		try {
			String url = selectedDatabase.connectionURL + ";shutdown=true";
			DriverManager.getConnection(url, "", "");
		}
		catch (SQLException ex) {
			// Nothing to Do
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public java.sql.Connection getConnection() {
		return con;
	}

	/**
	 * Loads the driver class if one is named, rejects URLs that ask for shutdown, and then opens
	 * the connection with the user name and password from Settings. Autocommit is switched on and
	 * a fresh SqlStatements is bound to the new connection. The previous connection, if any, is
	 * not closed here.
	 */
	public void setSelectedDatabase(Database aSelectedDatabase) throws
		Exception {
		// Set the selected database
		selectedDatabase = aSelectedDatabase;

		// Obtain the User information
		userName = Settings.getUserName();
		password = Settings.getPassword();

		urlString = aSelectedDatabase.connectionURL;
		driverString = aSelectedDatabase.connSource.getDriver();
		if (driverString != null) {
			Class.forName(driverString);
		}

		// The URL is lowercased before the check, so a URL containing ';SHUTDOWN=TRUE' is rejected
		// as well.
		if (urlString.toLowerCase().indexOf(";shutdown=true") != -1) {
			// The message uses the platform line separator and falls back to a newline when the
			// property is missing or empty.
			String sep = System.getProperty("line.separator");
			if (sep == null || sep.length() == 0)
				sep = "\n";
			throw new Exception(
				"Do not issue ;shutdown=true on connection URL." +
				sep + "Only shut down when shutting down server."
				);
		}

		// Tracing is on only when the system property SysVisual.showSQL is "true", as
		// Boolean.getBoolean reads it.
		if (Boolean.getBoolean("SysVisual.showSQL")) {
			System.out.println("URL: " + urlString);
			System.out.println("Driver: " + driverString);
		}

		con = DriverManager.getConnection(urlString, userName, password);
		// A new connection makes a later engine shutdown possible again.
		if (shutdownRequested)
			shutdownRequested = false;
		setAutoCommit(true);

		statements = new SqlStatements(con);
	}

	public void waitForPreparesToFinish() {
		statements.waitForPreparesToFinish();
	}

	public void startPrepares() {
		statements.startPrepareThread();
	}

	/**
	 * Fills the shared column type list from the driver's type info only when Column reports it
	 * still needs types. It collects the TYPE_NAME of each row in the order the driver returns
	 * them.
	 */
	public void setMetaData() throws Exception {
		try {
			if (Column.needsColumnTypes()) {
				ResultSet rs = con.getMetaData().getTypeInfo();
				QueryResult results = new QueryResult(rs);
				Enumeration enumX = results.getRows();
				Vector v = new Vector();
				while (enumX.hasMoreElements()) {
					ResultRow dr = (ResultRow) enumX.nextElement();
					v.addElement(dr.getObject("TYPE_NAME"));
				}
				Column.setColumnTypes(v);
			}
		}
		catch (Exception ex) {
			throw ex;

		}
	}

	/**
	 * The domain appends its save strings to the vector. Each non-empty one runs through
	 * saveToDatabase in order, and that call marks the domain saved after each string. With
	 * toDatabase false nothing runs and the status is left unchanged. A failing string stops the
	 * loop and propagates, and the strings before it have already been executed.
	 */
	public void saveDomain(DbObject domain) throws Exception {
		try {
			Vector saveStrings = new Vector();
			domain.addSaveStrings(saveStrings);
			Enumeration enumX = saveStrings.elements();
			while (enumX.hasMoreElements()) {
				String saveString = (String) enumX.nextElement();
				if ( (saveString.length() > 0) && (toDatabase == true)) {
					saveToDatabase(saveString, domain);
				}
			}
		}
		catch (Exception ex) {
			throw ex;
		}
	}

	public void saveTable(Table table) throws Exception {
		saveDomain(table);

		// Rereads the ids the catalog assigned, looking the table up by name and schema.
		resetDomainAfterSave(table, "TableByTableNameAndSchemaName");
	}

	/**
	 * Looks the object up with the named query, binding name and then schema as parameters one and
	 * two. It copies domainid and schemaid into the object and marks it saved. If no row matches,
	 * ids and status stay as they were. If several rows match, the last one wins.
	 */
	public void resetDomainAfterSave(SchemaObject domain, String queryName) throws
		Exception {
		try {
			String[] objs = new String[2];
			objs[0] = domain.getName();
			objs[1] = domain.getSchemaName();
			QueryResult results = getContainerInternal(
				queryName, objs);
			Enumeration enumX = results.getRows();
			while (enumX.hasMoreElements()) {
				ResultRow dr = (ResultRow) enumX.nextElement();
				domain.setId( (String) dr.getObject("domainid"));
				domain.setSchemaId( (String) dr.getObject("schemaid"));
				domain.setStatusSaved();
			}
		}
		catch (Exception ex) {
			throw ex;
		}
	}

	public void saveView(View view) throws Exception {
		saveDomain(view);

		resetDomainAfterSave(view, "ViewByViewNameAndSchemaName");
	}

	public void saveAlias(Alias alias) throws Exception {
		saveDomain(alias);

		resetDomainAfterSave(alias, "AliasBySchemaNameAndAliasName");
	}

	/**
	 * Follows the same steps as resetDomainAfterSave, but reads the id from the publicationid
	 * column.
	 */
	public void savePublication(Publication publication) throws Exception {
		try {
			saveDomain(publication);

			String[] objs = new String[2];
			objs[0] = publication.getName();
			objs[1] = publication.getSchemaName();
			QueryResult results =
				getContainerInternal(
				"PublicationByPublicationNameAndSchemaName", objs);
			Enumeration enumX = results.getRows();
			while (enumX.hasMoreElements()) {
				ResultRow dr = (ResultRow) enumX.nextElement();
				publication.setId( (String) dr.getObject("publicationid"));
				publication.setSchemaId( (String) dr.getObject("schemaid"));
				publication.setStatusSaved();
			}
		}
		catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Indexes and keys are marked saved without rereading any ids.
	 */
	public void saveIndex(TableIndex index) throws Exception {
		saveDomain(index);
		index.setStatusSaved();
	}

	public void saveKey(TableKey key) throws Exception {
		saveDomain(key);
		key.setStatusSaved();
	}

	/**
	 * Installs the jar through the add procedure rather than through save strings. It then rereads
	 * the jar's ids by schema and file name.
	 */
	public void saveJarFile(JarFile jarfile) throws Exception {
		executeJarCall(ADD_JAR_SQL, jarfile.getSchemaName(),
					   jarfile.getDelimitedName(), jarfile.getPath());
		resetDomainAfterSave(jarfile,
							 "JarFilesBySchemaNameAndFileName");

	}

	/**
	 * Replacement reuses the existing entry, so no ids are reread here.
	 */
	public void replaceJarFile(JarFile jarfile) throws Exception {
		executeJarCall(REPLACE_JAR_SQL, jarfile.getSchemaName(),
					   jarfile.getDelimitedName(), jarfile.getPath());
	}

	/**
	 * No path is passed. executeJarCall then binds only two parameters, which matches the two
	 * placeholders in REMOVE_JAR_SQL.
	 */
	public void deleteJarFile(JarFile jarfile) throws Exception {
		executeJarCall(REMOVE_JAR_SQL, jarfile.getSchemaName(),
					   jarfile.getDelimitedName(), null);
	}

	/**
	 * Runs one jar procedure call on its own statement, which is closed in finally even when
	 * execution throws. It does not touch the timing or count fields, so getQueryStatus does not
	 * reflect it.
	 */
	private void executeJarCall(String sql, String schemaName,
								String jarFileName, String path) throws
		Exception {
		PreparedStatement ps = null;
		try {
			ps = getConnection().prepareStatement(sql);
			ps.setString(1, schemaName);
			ps.setString(2, jarFileName);
			if (path != null) {
				ps.setString(3, path);
			}
			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
	}

	public void saveStoredStatement(StoredStatementObject statement) throws
		Exception {
		saveDomain(statement);
		resetDomainAfterSave(statement,
							 "StatementByStatementNameAndSchemaName");
	}

	public static String fixHost(String s) {
		return fixString(s, "localhost");
	}

	public static String fixPort(String s) {
		return fixString(s, "7001");
	}

	/**
	 * Returns the default for null or empty input and the value itself otherwise. For example,
	 * fixPort("") yields "7001" and fixPort("1099") yields "1099".
	 */
	public static String fixString(String s, String sDefault) {
		if (s == null)
			return sDefault;
		if (s.length() == 0)
			return sDefault;
		else
			return s;
	}

	/**
	 * Builds a probe URL for the given driver class and asks the registered driver for its
	 * connection properties. The choices of the databaseName property come back as a one-column
	 * result titled Databases. Returns null when the driver reports no properties, has no
	 * databaseName entry, or gives databaseName neither choices nor a value. A value alone becomes
	 * a single-row list.
	 */
	public static QueryResult getDatabaseList(String driverName,
		String servername, String port) throws Exception {
		try {
			Class.forName(driverName);
			String url = "jdbc:cloudscape:";
			if (driverName.equals("COM.cloudscape.core.JDBCDriver")) {
				url = "jdbc:cloudscape:";
			}
			else if (driverName.equals("COM.cloudscape.core.WebLogicDriver")) {
				url = "jdbc:cloudscape:weblogic://" + fixHost(servername) + ":" +
					fixPort(port) + "/";
			}
			else if (driverName.equals("weblogic.jdbc.t3.Driver")) {
				// The inner driver class and driver URL are fixed strings; only the server host
				// and port come from the arguments.
				url = "jdbc:weblogic:t3?" +
					"weblogic.t3.serverURL=t3://" + fixHost(servername) + ":" +
					fixPort(port) + "&" +
					"weblogic.t3.driverClassName=" +
					"COM.cloudscape.core.JDBCDriver&" +
					"weblogic.t3.driverURL=" +
					"jdbc:cloudscape:JBMSServerExample";
			}
			else {
				// Any other driver name falls back to the embedded driver and the bare URL prefix.
				Class.forName("COM.cloudscape.core.JDBCDriver");
				url = "jdbc:cloudscape:";
			}

			Driver driver = DriverManager.getDriver(url);
			DriverPropertyInfo dpi[] = driver.getPropertyInfo(url, null);
			if (dpi == null)
				return null;
			if (dpi.length == 0)
				return null;
			for (int i = 0; i < dpi.length; i++) {
				if (dpi[i].name.equals("databaseName")) {
					String[] choiceArray = null;
					if (dpi[i].choices != null) {
						choiceArray = dpi[i].choices;
					}
					else {
						if (dpi[i].value == null) {
							return null;
						}
						else {
							choiceArray = new String[1];
							choiceArray[0] = dpi[i].value;
						}
					}
					QueryResult dc = new QueryResult(
						choiceArray, "Databases");
					return dc;
				}
			}
			return null;

		}
		catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Attempts the engine-wide shutdown only when a driver accepting the bare prefix is
	 * registered. The flag is set even when no driver is found, so later calls return at once
	 * until setSelectedDatabase clears it.
	 */
	public static void shutdown() {
		if (shutdownRequested)
			return;

		boolean doShutDown = false;
		try {
			DriverManager.getDriver("jdbc:cloudscape:");
			doShutDown = true;
		}
		catch (SQLException ex) {
			// Nothing to Do
		}

		if (doShutDown) {
			System.out.println("Exiting, please wait...");
			try {
				DriverManager.getConnection("jdbc:cloudscape:;shutdown=true");
			}
			catch (SQLException ex) {
				// Nothing to Do
			}
			System.out.println("Shut down complete, thank you.");
		}
		shutdownRequested = true;
	}

	/**
	 * Runs the string as ad hoc SQL through getContainer. The domain is marked saved only when
	 * execution does not throw.
	 */
	public void saveToDatabase(String saveString, DbObject domain) throws
		Exception {
		try {
			getContainer(saveString);
		}
		catch (Exception ex) {
			throw ex;
		}
		domain.setStatusSaved();
	}

	public void setToDatabase(boolean doWrite) {
		this.toDatabase = doWrite;
	}

	/**
	 * Each row becomes a publication that is registered with the selected database and marked
	 * saved before it is returned.
	 */
	public Vector getPublications() {
		Vector v = new Vector();
		QueryResult dc = getContainerInternal("Publications");
		Enumeration enumX = dc.getRows();
		while (enumX.hasMoreElements()) {
			ResultRow dr = (ResultRow) enumX.nextElement();
			Publication publication = new Publication(dr);
			selectedDatabase.addPublication(publication);
			publication.setStatusSaved();
			v.addElement(publication);
		}
		return v;
	}

	/**
	 * Binds the item id and then the publication id, and maps each columnNumber back to the
	 * holder's own Column. Errors are printed, and the columns gathered so far are returned.
	 */
	public Vector getPubColumnHolderColumns(PubColumnHolderItem pItem) {
		Vector pubCols = new Vector();
		TableNode ch = pItem.getColumnHolder();
		QueryResult dc = null;
		try {
			String[] objs = new String[2];
			objs[0] = pItem.getId();
			objs[1] = pItem.getPublication().getId();
			dc =
				getContainerInternal("PubColumnsByPublicationIdAndTableId",
									 objs);
			Enumeration enumX = dc.getRows();
			while (enumX.hasMoreElements()) {
				ResultRow dr = (ResultRow) enumX.nextElement();
				Integer columnNumber = (Integer) dr.getObject("columnNumber");
				Column column = ch.getColumn(columnNumber);
				PubColumn pColumn = new PubColumn();
				pColumn.setPublication(pItem.getPublication());
				pColumn.setColumn(column);
				pubCols.addElement(pColumn);
			}
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return pubCols;
	}

	/**
	 * Each table listed for the publication is added to the publication, and a null restriction
	 * becomes an empty where clause. The results are recorded on the publication object rather
	 * than in the returned vector.
	 */
	public Vector getPublicationTables(Publication publication) {
		Vector pubTables = new Vector();
		try {
			String[] objs = new String[1];
			objs[0] = publication.getId();
			QueryResult dc = getContainerInternal(
				"PubTablesByPublicationId", objs);
			Enumeration enumX = dc.getRows();
			while (enumX.hasMoreElements()) {
				ResultRow dr = (ResultRow) enumX.nextElement();
				String tableId = (String) dr.getObject("tableid");
				Table table = selectedDatabase.getTableForId(tableId);
				PubTable pt = publication.addTable(table);
				String restriction = (String) dr.getObject("restriction");
				if (restriction == null)
					restriction = "";
				publication.addTableWhere(table, restriction);
				pt.setWhere(restriction);
			}
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return pubTables;
	}

	/**
	 * Views are looked up by their itemid and added to the publication itself.
	 */
	public Vector getPublicationViews(Publication publication) {
		Vector pubViews = new Vector();
		try {
			String[] objs = new String[1];
			objs[0] = publication.getId();
			QueryResult dc = getContainerInternal(
				"PubViewsByPublicationId", objs);
			Enumeration enumX = dc.getRows();
			while (enumX.hasMoreElements()) {
				ResultRow dr = (ResultRow) enumX.nextElement();
				String viewId = (String) dr.getObject("itemid");
				publication.addView(selectedDatabase.getViewForId(viewId));
			}
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return pubViews;
	}

	/**
	 * Uses the same ColumnsByTableId query as tables, keyed by the view id. Unlike getColumns, it
	 * neither attaches the columns to the view nor marks them saved.
	 */
	public Vector getViewColumns(View view) {
		Vector cols = new Vector();
		try {
			String[] objs = new String[1];
			objs[0] = view.getId();
			QueryResult dc = getContainerInternal("ColumnsByTableId", objs);
			Enumeration enumX = dc.getRows();
			while (enumX.hasMoreElements()) {
				ResultRow dr = (ResultRow) enumX.nextElement();
				Column column = new Column(dr);
				cols.addElement(column);
			}
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return cols;
	}

	/**
	 * Method aliases are looked up by itemid and added to the publication itself.
	 */
	public Vector getPublicationMethodAndWorkAliases(Publication
		publication) {
		Vector pubViews = new Vector();
		try {
			String[] objs = new String[1];
			objs[0] = publication.getId();
			QueryResult dc = getContainerInternal(
				"PubMethodAliasesByPublicationId", objs);
			Enumeration enumX = dc.getRows();
			while (enumX.hasMoreElements()) {
				ResultRow dr = (ResultRow) enumX.nextElement();
				String itemId = (String) dr.getObject("itemid");
				publication.addAlias(selectedDatabase.getAliasForId(itemId));
			}
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return pubViews;
	}

	/**
	 * Each stored parameter is added to the publication and marked saved. The method then returns
	 * whatever publication.getParameters gives.
	 */
	public Vector getPublicationParameters(Publication publication) {
		String[] objs = new String[1];
		objs[0] = publication.getId();
		QueryResult dc = null;

		try {
			dc = getContainerInternal("PubParamsByPublicationId", objs);
			Enumeration enumX = dc.getRows();
			while (enumX.hasMoreElements()) {
				ResultRow dr = (ResultRow) enumX.nextElement();
				Column pubParam = new Column(dr);
				pubParam.setStatusSaved();
				publication.addParameter(pubParam);
			}
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}

		return publication.getParameters();
	}

	/**
	 * Views here are attached to the database but not marked saved, unlike the views built in
	 * getColumnHolders.
	 */
	public Vector getViews() {
		Vector v = new Vector();
		QueryResult dc = getContainerInternal("Views");
		Enumeration enumX = dc.getRows();
		while (enumX.hasMoreElements()) {
			ResultRow dr = (ResultRow) enumX.nextElement();
			SchemaObject view =
				new View(dr);
			view.setDatabase(selectedDatabase);
			v.addElement(view);
		}
		return v;
	}

	/**
	 * Returns an empty string when no definition row exists. With several rows, the last one is
	 * set on the view and returned.
	 */
	public String getViewDefinition(View view) {
		String def = "";
		String[] objs = new String[1];
		objs[0] = view.getId();
		QueryResult dc = getContainerInternal("ViewDefByTableId", objs);

		Enumeration enumX = dc.getRows();
		while (enumX.hasMoreElements()) {
			ResultRow dr = (ResultRow) enumX.nextElement();
			def = (String) dr.getObject("viewdefinition");
			view.setDefinition(def);
		}
		return def;
	}

	public Vector getAliases() {
		Vector v = new Vector();
		QueryResult dc = getContainerInternal("MethodAliases");
		Enumeration enumX = dc.getRows();
		while (enumX.hasMoreElements()) {
			ResultRow dr = (ResultRow) enumX.nextElement();
			Alias alias = new Alias(dr);
			alias.setDatabase(selectedDatabase);
			alias.setStatusSaved();
			v.addElement(alias);
		}
		return v;
	}

	/**
	 * Each schema is both key and value. Lookups therefore depend on Schema's equals and hashCode,
	 * and equal schemas collapse into one entry.
	 */
	public Hashtable getSchemas() {
		Hashtable h = new Hashtable();
		QueryResult dc = getContainerInternal("Schemas");
		Enumeration enumX = dc.getRows();
		while (enumX.hasMoreElements()) {
			ResultRow dr = (ResultRow) enumX.nextElement();
			Schema so = new Schema(dr);
			h.put(so, so);
		}
		return h;
	}

	/**
	 * Splits the TablesAndViews rows by tabletype. Rows of type "V" become views and rows of type
	 * "T" become tables. Any other type becomes a table only when the database shows system
	 * tables. A source database also loads the replication queries. The tables are returned at
	 * index 0 and the views at index 1.
	 */
	public Vector[] getColumnHolders() {
		QueryResult dc = getContainerInternal("TablesAndViews");

		Vector v = new Vector();
		Vector views = new Vector();
		Enumeration enumX = dc.getRows();
		while (enumX.hasMoreElements()) {
			ResultRow dr = (ResultRow) enumX.nextElement();
			String tableName = (String) dr.getObject("tableName");
			String tabletype = (String) dr.getObject("tabletype");
			if (tabletype.equals("V")) {
				View view =
					new View(dr);
				views.addElement(view);
				view.setStatusSaved();
				view.setDatabase(selectedDatabase);
			}
			else if (tabletype.equals("T") ||
					 selectedDatabase.getShowSystemTables()) {
				Table table = new Table(dr);
				v.addElement(table);
				table.setStatusSaved();
				table.setDatabase(selectedDatabase);
			}
		}
		if (selectedDatabase.isSourceDatabase()) {
			addReplicationQueries();
		}
		return new Vector[] {
			v, views};
	}

	/**
	 * Skips the query when the shared type list already has entries, so the first load fixes the
	 * types for later calls.
	 */
	public void getColumnTypes() {
		if (Column.getColumnTypes().size() > 0) {
			return;
		}
		QueryResult dc = getContainerInternal("ColumnTypes");
		Enumeration enumX = dc.getRows();
		Vector v = new Vector();
		while (enumX.hasMoreElements()) {
			ResultRow dr = (ResultRow) enumX.nextElement();
			v.addElement(dr.getObject("TYPE_NAME"));
		}
		Column.setColumnTypes(v);
	}

	/**
	 * Each column is bound to its holder, added to it and marked saved before being returned.
	 */
	public Vector getColumns(TableNode ch) {
		Vector cols = new Vector();
		QueryResult dc = getContainerInternal("ColumnsByTableId",
								  new String[] {ch.getId()});
		Enumeration enumX = dc.getRows();
		while (enumX.hasMoreElements()) {
			ResultRow dr = (ResultRow) enumX.nextElement();
			Column column = new Column(dr, ch);
			column.setStatusSaved();
			ch.addColumn(column);
			cols.addElement(column);
		}
		return cols;
	}

	public QueryResult getSysTablesContainer() {
		sysTablesContainer = getContainerInternal("Tables");
		return sysTablesContainer;
	}

	/**
	 * This getter and the container getters below return the raw named-query result, or null when
	 * the query fails.
	 */
	public QueryResult getColumnsContainer(String idString) {
		QueryResult dc = null;
		try {
			String[] objs = new String[1];
			objs[0] = idString;
			dc = getContainerInternal("ColumnsByTableId", objs);
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return dc;
	}

	public QueryResult getIndexesContainer(String tableId) {
		QueryResult dc = null;
		try {
			String[] objs = new String[1];
			objs[0] = tableId;
			dc = getContainerInternal("IndexesByTableId", objs);
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return dc;
	}

	public QueryResult getIndexPropertiesContainer(String owner,
		String name) {
		QueryResult dc = null;
		try {
			String[] objs = new String[2];
			objs[0] = owner;
			objs[1] = name;
			dc = getContainerInternal("IndexPropertiesBySchemaNameAndIndexName",
									  objs);
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return dc;
	}

	public QueryResult getTablePropertiesContainer(String owner,
		String name) {
		QueryResult dc = null;
		try {
			String[] objs = new String[2];
			objs[0] = owner;
			objs[1] = name;
			dc = getContainerInternal("TablePropertiesBySchemaNameAndTableName",
									  objs);
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return dc;
	}

	public QueryResult getKeyContainer(String tableId) {
		QueryResult dc = null;
		try {
			String[] objs = new String[1];
			objs[0] = tableId;
			dc = getContainerInternal("KeysByTableId", objs);
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return dc;
	}

	public QueryResult getCheckContainer(String tableId) {
		QueryResult dc = null;
		try {
			String[] objs = new String[1];
			objs[0] = tableId;
			dc = getContainerInternal("ChecksByTableId", objs);
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return dc;
	}

	public QueryResult getForeignKeyContainer(String tableId) {
		QueryResult dc = null;
		try {
			String[] objs = new String[1];
			objs[0] = tableId;
			dc = getContainerInternal("ForeignKeysByTableId", objs);
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return dc;
	}

	public QueryResult getPubIndexesContainer(String publicationId,
		String tableId) {
		QueryResult dc = null;
		try {
			String[] objs = new String[2];
			objs[0] = publicationId;
			objs[1] = tableId;
			dc = getContainerInternal("PubIndexesByPublicationIdAndTableId",
									  objs);
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return dc;
	}

	public QueryResult getPubKeysContainer(String publicationId,
		String tableId) {
		QueryResult dc = null;
		try {
			String[] objs = new String[2];
			objs[0] = publicationId;
			objs[1] = tableId;
			dc = getContainerInternal("PubKeysByPublicationIdAndTableId", objs);
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return dc;
	}

	public QueryResult getPubForeignKeysContainer(String publicationId,
		String tableId) {
		QueryResult dc = null;
		try {
			String[] objs = new String[2];
			objs[0] = publicationId;
			objs[1] = tableId;
			dc =
				getContainerInternal("PubForeignKeysByPublicationIdAndTableId",
								 objs);
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return dc;
	}

	public QueryResult getPubChecksContainer(String publicationId,
		String tableId) {
		QueryResult dc = null;
		try {
			String[] objs = new String[2];
			objs[0] = publicationId;
			objs[1] = tableId;
			dc = getContainerInternal("PubChecksByPublicationIdAndTableId",
									  objs);
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return dc;
	}

	public void setRowCount(int count) {
		this.rowCount = count;
	}

	public void setResultSetTime(long aTime) {
		this.resultSetTime = aTime;
	}

	public QueryResult getContainer(String sql) throws Exception {
		return getContainer(sql, null);
	}

	/**
	 * Waits for background prepares, then executes the SQL. For a statement that produces a result
	 * set, it reads the rows into a QueryResult and closes the result set. For an update, results
	 * stay null, resultSetTime is reset to 0, and updateCount keeps the number of affected rows.
	 */
	public QueryResult getContainer(String sql, String[] objs) throws
		Exception {
		waitForPreparesToFinish();
		QueryResult results = null;
		Statement pstmt = executeAsPreparedStatement(sql, objs);
		updateCount = pstmt.getUpdateCount();
		if (updateCount == -1) {
			ResultSet theResultSet = pstmt.getResultSet();
			results = new QueryResult(theResultSet);
			resultSetTime = results.getResultSetTime();
			rowCount = results.getRowCount();
			theResultSet.close();
		}
		else {
			resultSetTime = 0;
		}
		pstmt.close();
		if (Boolean.getBoolean("SysVisual.showSQL")) {
			System.out.println(getTimeString());
			System.out.println();
		}
		return results;
	}

	/**
	 * Returns the first column of the first row. Any failure prints a stack trace and yields null;
	 * an empty result also ends there, because getObject is then called with no current row. The
	 * result set and statement are closed in finally in every case.
	 */
	public Object executeForObject(String sql) {
		Object object = null;
		Statement pstmt = null;
		ResultSet theResultSet = null;
		try {
			pstmt = executeAsPreparedStatement(sql, null);
			theResultSet = pstmt.getResultSet();
			theResultSet.next();
			object = theResultSet.getObject(1);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			try {
				if (theResultSet != null)
					theResultSet.close();
			}
			catch (SQLException ex) {
			}
			try {
				if (pstmt != null)
					pstmt.close();
			}
			catch (SQLException ex) {
			}
		}
		return object;
	}

	/**
	 * Works like executeForObject, but exceptions propagate to the caller.
	 */
	public Object executeForObject_noCatch(String sql) throws Exception {
		Object object = null;
		try {
			Statement pstmt = executeAsPreparedStatement(sql, null);
			ResultSet theResultSet = pstmt.getResultSet();
			theResultSet.next();
			object = theResultSet.getObject(1);
			theResultSet.close();
			pstmt.close();
		}
		catch (Exception ex) {
			throw ex;
		}
		return object;
	}

	public PreparedStatement executeAsPreparedStatement(String sql, String[] objs) throws
		Exception {
		return executeAsPreparedStatement(con, sql, objs);
	}

	/**
	 * Prepares the SQL and binds each parameter as a string in order. The prepare time goes into
	 * compileTime and the execution time into executeTime. The executed statement is returned
	 * open, and the caller must read its results and close it. When execution throws, the
	 * statement is closed before the exception is rethrown.
	 */
	public PreparedStatement executeAsPreparedStatement(Connection conn, String sql,
		String[] objs) throws
		Exception {
		isConnectionClosed(conn);
		if (Boolean.getBoolean("SysVisual.showSQL")) {
			System.out.println(sql);
			if (objs != null) {
				for (int i = 0; i < objs.length; i++) {
					System.out.println("?" + (i + 1) + " = '" + objs[i] + "'");
				}
			}
		}
		long startTime = System.currentTimeMillis();
		PreparedStatement ps = null;
		ps = conn.prepareStatement(sql);
		compileTime = System.currentTimeMillis() -
			startTime;
		if (objs != null) {
			for (int i = 0; i < objs.length; i++) {
				ps.setString(i + 1, objs[i]);
			}
		}
		startTime = System.currentTimeMillis();
		try {
			ps.execute();
		}
		catch (Exception ex) {
			ps.close();
			throw ex;
		}
		executeTime = System.currentTimeMillis() - startTime;
		return ps;
	}

	/**
	 * When the sysvisual schema is usable, a statement not yet held is first checked against its
	 * stored copy and then fetched as a stored statement. Otherwise a plain prepared statement is
	 * used, and a failure yields null after the stack trace is printed.
	 */
	public PreparedStatement getStoredPreparedStatement(String qualifiedName) {
		PreparedStatement ps = null;
		if (visualSchemaCreated) {
			if (! statements.hasStoredStatement(qualifiedName)) {
				verifyStoredStatement(qualifiedName);
			}
			ps = statements.getStoredPreparedStatement(qualifiedName);
		}
		else {
			try {
				ps = statements.getPreparedStatement(qualifiedName);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return ps;
	}

	public PreparedStatement getPreparedStatement(String qualifiedName) throws
		Exception {
		return statements.getPreparedStatement(qualifiedName);
	}

	public String getStatementText(String qualifiedName) throws Exception {
		return statements.getStatementText(qualifiedName);
	}

	public QueryResult getContainerInternal(String queryName) {
		return getContainerInternal(queryName, null);
	}

	/**
	 * Checks the session field con and leaves through MainPanel.exitOnConnectionError when it is
	 * closed. Errors from the check are printed.
	 */
	public void isConnectionClosed(Connection conn) {
		try {
			if (con.isClosed()) {
				MainPanel.exitOnConnectionError();
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Runs a named query. It settles the sysvisual schema state, obtains the prepared statement
	 * for the name, binds parameters as strings, stops any background fetch and then executes.
	 * Here compileTime measures how long obtaining the statement took. Any failure is printed and
	 * yields null, and an update yields null too, so callers that iterate the result depend on a
	 * successful row-returning query.
	 */
	public QueryResult getContainerInternal(String queryName, String[] objs) {
		isConnectionClosed(con);
		verifyStoredSchema();
		QueryResult results = null;
		try {
			long startTime = System.currentTimeMillis();
			PreparedStatement ps = getStoredPreparedStatement(queryName);
			compileTime = System.currentTimeMillis() -
				startTime;
			if (Boolean.getBoolean("SysVisual.showSQL")) {
				System.out.println(getStatementText(queryName));
				if (objs != null) {
					for (int i = 0; i < objs.length; i++) {
						System.out.println("?" + (i + 1) + " = '" + objs[i] +
										   "'");
					}
				}
			}
			if (objs != null) {
				for (int i = 0; i < objs.length; i++) {
					ps.setString(i + 1, objs[i]);
				}
			}
			startTime = System.currentTimeMillis();
			// The fetch thread is stopped before this query executes, so the two do not run on the
			// connection at the same time.
			stopDataThread();

			ps.execute();
			executeTime = System.currentTimeMillis() -
				startTime;
			updateCount = ps.getUpdateCount();
			if (updateCount == -1) {
				ResultSet theResultSet = ps.getResultSet();
				results = new QueryResult(theResultSet);
				resultSetTime = results.getResultSetTime();
				rowCount = results.getRowCount();
				theResultSet.close();
			}
			if (Boolean.getBoolean("SysVisual.showSQL")) {
				System.out.println(getTimeString());
				System.out.println();
			}
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return results;
	}

	public void setAutoCommit(boolean doAutoCommit) throws Exception {
		try {
			con.setAutoCommit(doAutoCommit);
		}
		catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Uses rowCount for queries and updateCount for updates, with singular wording at exactly one.
	 * For example, updateCount 3 gives "3 rows.  " followed by the time string.
	 */
	public String getQueryStatus() {
		if (updateCount == -1) {
			if (rowCount != 1) {
				return rowCount + " rows.  " + getTimeString();
			}
			else {
				return "1 row.  " + getTimeString();
			}
		}
		else {
			if (updateCount != 1) {
				return updateCount + " rows.  " + getTimeString();
			}
			else {
				return "1 row.  " + getTimeString();
			}
		}
	}

	public long getCompileTime() {
		return compileTime;
	}

	/**
	 * Includes the time spent reading rows into the result.
	 */
	public long getExecuteTime() {
		return executeTime + resultSetTime;
	}

	/**
	 * Converts milliseconds to seconds. For example, compileTime 250, executeTime 1200 and
	 * resultSetTime 300 give " Compile = 0.25, Execute = 1.5 (seconds). ". The stopped note is
	 * added only for a query whose fetch thread reports status 3.
	 */
	public String getTimeString() {
		String cancelledString = "";
		if (fetchDataInThread != null) {
			if (updateCount == -1 && fetchDataInThread.checkDataThreadStatus() ==
				3) {
				cancelledString = " Query execution stopped";
			}
		}

		return " Compile = " + ( ( double) compileTime / 1000.0) +
			", Execute = " +
			( ( double) (executeTime + resultSetTime) / 1000.0) +
			" (seconds). " +
			cancelledString;
	}

	public void resumeTheDataThread() {
		if (fetchDataInThread != null) {
			try {
				fetchDataInThread.resume();
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Passes the final status, the batch text saved by fillPanelFromQuery and the current query
	 * status to the panel that started the query.
	 */
	public void dataFetchThreadStopped(int dataThreadStatus,
									   QueryResult dc) {
		if (Boolean.getBoolean("SysVisual.showSQL")) {
			System.out.println(getTimeString());
			System.out.println();
		}
		callingDataPanel.dataFetchThreadStopped(dataThreadStatus,
			aSqlBatch, dc, getQueryStatus());
	}

	/**
	 * Update statements report their status at once as FINISHED_GETTING_DATA and return null. Queries
	 * fill the first part of the grid here and leave the rest to a background thread. That thread
	 * takes ownership of the statement and result set, so neither is closed in this method.
	 */
	public QueryHistory fillPanelFromQuery(QueryResultPanel dataPanel,
		GridControl dbGrid, StatusBar statusBar, String sql,
		String sqlBatch, String[] params) throws
		Exception {
		this.callingDataPanel = dataPanel;
		this.aSqlBatch = sqlBatch;
		try {
			String queryStatusString = "";
			if (statusBar != null)
				statusBar.setText(queryStatusString);
			waitForPreparesToFinish();
			Connection conn = this.con;
			PreparedStatement pstmt = executeAsPreparedStatement(conn,
				sql,
				params);
			updateCount = pstmt.getUpdateCount();
			// An update finishes here. The statement is closed and the panel is told at once that
			// fetching is done.
			if (updateCount != -1) {
				pstmt.close();
				resultSetTime = 0;
				if (Boolean.getBoolean("SysVisual.showSQL")) {
					System.out.println(getTimeString());
					System.out.println();
				}
				if (statusBar != null) {
					statusBar.setText(getQueryStatus());
				}
				dataFetchThreadStopped(DataFetchThread.FINISHED_GETTING_DATA, null);
				return null;
			}

			// The fetch thread created below continues reading from this result set after the
			// first rows are shown.
			aResultSet = pstmt.getResultSet();
			QueryResult results = null;

			results = new QueryResult(aResultSet, 1000);
			MatrixModel model = new MatrixModel(10,
				results.getColumnCount());
			dbGrid.setColumnViews(results.getColumnViews());
			dbGrid.setRowHeaderVisible(true);
			dbGrid.setRowHeaderWidth(50);
			dbGrid.setModel(model);
			FetchCallback callback = new FetchCallback(this,
				results, model, statusBar, callingDataPanel.getFrame());

			// Remaining rows are fetched in the background
			fetchDataInThread = new DataFetchThread(conn, aResultSet,
				pstmt,
				callingDataPanel.getFrame(),
				callback);
			fetchDataInThread.setPriority(Thread.MIN_PRIORITY);
			fetchDataInThread.start();
		}
		catch (Exception ex) {
			throw ex;
		}
		// A query also returns null, so no history is built on this path.
		return null;
	}

	public Connection getPhysicalConnection() {
		return con;
	}

	public QueryHistory makeHistory(String sql,
									QueryResult results,
									String statusString) {
		QueryHistory queryHistory;
		queryHistory = new QueryHistory(sql);
		queryHistory.setContainer(results);
		queryHistory.setStatus(statusString);
		return queryHistory;

	}

	/**
	 * The status is read right after the query runs, so it describes this statement.
	 */
	public QueryHistory getQueryHistory(String queryString) throws
		Exception {
		QueryResult results = null;
		try {
			results = getContainer(queryString);
		}
		catch (Exception ex) {
			throw ex;
		}
		return makeHistory(queryString, results, getQueryStatus());
	}

	/**
	 * Returns null when no connection exists yet or the metadata call fails.
	 */
	public String getSQLKeywords() {
		try {
			if (con == null)
				return null;
			return (con.getMetaData().getSQLKeywords());
		}
		catch (SQLException ex) {
			return null;
		}
	}

	public void close() {
		try {
			con.close();
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);

		}
	}

	public boolean isClosed() throws Exception {
		return con.isClosed();
	}

	/**
	 * Adds the statements listed in repsql.properties to the statement set. Failures are printed
	 * and otherwise ignored.
	 */
	void addReplicationQueries() {
		try {
			statements.addStatements("repsql.properties");
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
	}

	/**
	 * Tries to create the sysvisual schema while it is not yet marked usable, and marks it usable
	 * on success. An SQLException marks it usable unless the database is a target database or the
	 * connection is read-only. Other failures leave the flag unchanged, so the next call tries
	 * again.
	 */
	public void verifyStoredSchema() {
		try {
			if (! visualSchemaCreated) {
				getContainer("create schema sysvisual");
				setVisualSchemaCreated(true);
			}
		}
		catch (SQLException ex) {
			try {
				if (selectedDatabase.isTargetDatabase() ||
					con.isReadOnly()) {
					setVisualSchemaCreated(false);
				}
				else {
					setVisualSchemaCreated(true);
				}
			}
			catch (Exception ex2) {
				ex2.printStackTrace();
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setVisualSchemaCreated(boolean created) {
		this.visualSchemaCreated = created;
	}

	/**
	 * Looks up the stored text of a named statement by its upper-cased name and compares it with
	 * the text SqlStatements holds. The stored copy is dropped when the two differ. The lookup
	 * query itself is skipped because its own run would pass through getStoredPreparedStatement
	 * and call back here without end.
	 */
	public void verifyStoredStatement(String qualifiedName) {
		if (qualifiedName.equals("StatementTextByName")) {
			// Nothing to do here
		}
		else {
			try {
				QueryResult dc = getContainerInternal("StatementTextByName",
								  new String[] {
					qualifiedName.toUpperCase()
				});
				if (dc.getRowCount() == 0) {
					// Statement is not stored, nothing to do
					return;
				}
				ResultRow dr = (ResultRow) dc.getRows().nextElement();
				// The stored text is the first column of the first row.
				String storedText = (String) dr.getRowObjects()[0];
				// Drop the stored statement when its text differs
				if (!statements.getStatementText(qualifiedName).equals(
					storedText)) {
					getContainer("drop statement sysvisual." + qualifiedName);
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Returns an empty vector when the query yields null.
	 */
	public Vector getStoredStatementsAll() {
		Vector v = new Vector();
		QueryResult dc = null;
		try {
			dc = getContainerInternal("StoredStatementsAll");
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		if (dc == null)
			return v;
		Enumeration enumX = dc.getRows();
		while (enumX.hasMoreElements()) {
			v.addElement(new StoredStatementObject( (ResultRow)
				enumX.nextElement(), selectedDatabase));
		}
		return v;
	}

	/**
	 * Each row becomes a stored statement object tied to the selected database.
	 */
	public Vector getStoredStatementsNonSystem() {
		Vector v = new Vector();
		QueryResult dc = null;
		try {
			dc = getContainerInternal("StoredStatementsNonSystem");
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		Enumeration enumX = dc.getRows();
		while (enumX.hasMoreElements()) {
			v.addElement(new StoredStatementObject( (ResultRow)
				enumX.nextElement(), selectedDatabase));
		}
		return v;
	}

	/**
	 * Each row becomes a JarFile tied to the selected database.
	 */
	public Vector getJarFiles() {
		Vector v = new Vector();
		QueryResult dc = null;
		try {
			dc = getContainerInternal("JarFiles");
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		Enumeration enumX = dc.getRows();
		while (enumX.hasMoreElements()) {
			v.addElement(new JarFile( (ResultRow)
				enumX.nextElement(), selectedDatabase));
		}
		return v;
	}

	/**
	 * Each row becomes a Trigger tied to the selected database.
	 */
	public Vector getTriggers() {
		Vector v = new Vector();
		QueryResult dc = null;
		try {
			dc = getContainerInternal("Triggers");
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		Enumeration enumX = dc.getRows();
		while (enumX.hasMoreElements()) {
			v.addElement(new Trigger( (ResultRow)
				enumX.nextElement(), selectedDatabase));
		}
		return v;
	}

	/**
	 * Unlike most publication readers, this one returns what addJarFile gives for each jar listed
	 * by itemid.
	 */
	public Vector getPublicationJarFiles(Publication publication) {
		Vector pubJarFiles = new Vector();
		try {
			String[] objs = new String[1];
			objs[0] = publication.getId();
			QueryResult dc = getContainerInternal(
				"PubJarFilesByPublicationId", objs);
			Enumeration enumX = dc.getRows();
			while (enumX.hasMoreElements()) {
				ResultRow dr = (ResultRow) enumX.nextElement();
				String jarFileId = (String) dr.getObject("itemid");
				pubJarFiles.addElement(publication.addJarFile(selectedDatabase.
					getJarFileForId(jarFileId)));
			}
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return pubJarFiles;
	}

	/**
	 * Returns what addStoredStatement gives for each statement listed by itemid.
	 */
	public Vector getPublicationStoredStatements(Publication publication) {
		Vector pubStatements = new Vector();
		try {
			String[] objs = new String[1];
			objs[0] = publication.getId();
			QueryResult dc = getContainerInternal(
				"PubStoredStatementsByPublicationId", objs);
			Enumeration enumX = dc.getRows();
			while (enumX.hasMoreElements()) {
				ResultRow dr = (ResultRow) enumX.nextElement();
				String statementId = (String) dr.getObject("itemid");
				pubStatements.addElement(publication.addStoredStatement(
					selectedDatabase.getStoredStatementForId(statementId)));
			}
		}
		catch (Exception ex) {
			JDBCDisplayUtil.ShowException(System.out, ex);
		}
		return pubStatements;
	}

	/**
	 * Replication - getPublicationDatabaseProperties
	 *
	 * @param publication PublicationObject
	 * @return Vector
	 */
	public Vector getPublicationDatabaseProperties(Publication
		publication) {
		Vector properties = new Vector();

		return properties;
	}

}
