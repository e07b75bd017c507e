/*
 * Models one database reached through a connection source, lazily caching its tables, views,
 * aliases, jar files, stored statements, publications, triggers, schemas and statement templates
 * as fetched from a DatabaseSession. connect() must run before any lazy getter, because each one
 * reads domainConnection on first use. The class also keeps a browser-style query history:
 * currentHistory is the entry shown, with backHistory and forwardHistory as stacks around it. The
 * factory methods build numbered default names, attach the new object to the matching cached
 * Vector, and link the object back to this database.
 */
package COM.dradevo._119;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

/**
 *
 * A database reached through a ConnectionSpec connection source, together with
 * the objects (tables, views, aliases, ...) it contains.
 */
public class Database extends DbObject{ 

	ConnectionSpec connSource;  //the source of the connection;

	String connectionURL;  //the connection URL

	//the sql statement which is in progress 
	String sqlInProgress="";
	//this is true if previous sql was executed successfully
	//otherwise it is false
	boolean curQueryExecutionStauts =true;
        /**
         * Cap on backHistory, read from Settings in both constructors; addHistory trims
         * backHistory so it holds at most queryHistoryLimit - 1 entries.
         */
        int queryHistoryLimit;

    /**
     * Filled on first getSchemas call; getSchemaIdForName and getSchemaNameForId walk its values,
     * which are Schema objects.
     */
    public Hashtable schemas;
    
    /**
     * Each of these Vectors stays null until its getter first loads it from domainConnection;
     * initialize() resets most of them to null so they are fetched again.
     */
    public Vector tables;
    public Vector publications;
    public Vector views;
    public Vector triggers;
    public Vector aliases;
    public Vector jarFiles;
    public Vector storedStatements;
    public Vector statementTemplates;

    // grouping folders for the objects in the database
    /**
     * @link aggregation 
     */
    public DomainGroup tablesGroup = new TablesNode(this);

    /**
     * @link aggregation 
     */
    public DomainGroup viewsGroup = new ViewsNode(this);

    /**
     * @link aggregation 
     */
    public DomainGroup aliasesGroup = new AliasesNode(this);

    /**
     * @link aggregation 
     */
    public DomainGroup jarFilesGroup = new JarFilesGroup(this);

    /**
     * @link aggregation 
     */
    public DomainGroup storedStatementsGroup = new StoredStatementsFolder(this);

    /**
     * @link aggregation 
     */
    public DomainGroup triggersGroup = new TriggersFolder(this);

    /**
     * @link aggregation 
     */
    public DomainGroup publicationsGroup = new PublicationsGroup(this);

    /**
     * @link aggregation 
     */
    public DomainGroup statementTemplatesGroup = new StatementsFolder(this);

    /**
     *
     *  the Database Connection to execute different queries
     */
	public DatabaseSession domainConnection;
	/**
	 * Chooses which set getStoredStatements loads, and only on the load that follows a null
	 * storedStatements.
	 */
	public boolean showSystemTables=false;
	public boolean showSystemStoredStatements=false;

    /**
     * @link aggregation
     * @associates <{QueryHistory}>
     */
	public QueryHistory currentHistory;

	/**
	 * Both are used as stacks whose top is the last element; the bottom, at index 0, holds the
	 * oldest entry.
	 */
	public Stack backHistory=new Stack(),forwardHistory=new Stack();

	/**
	 * cachedIsSource and cachedIsTarget record whether isSource and isTarget hold a fetched
	 * answer, so each property is queried at most once per Database.
	 */
	public boolean cachedIsSource=false,isSource;
	public boolean cachedIsTarget=false,isTarget;
    
	// Constructor
	/**
	 * given the name of a database and its connection source
	 * this constructor creates a proper connection url for this database
	 */
	public Database(String dbName,ConnectionSpec s) {
		// The connection source is chosen per database name, and the URL is built from the
		// Settings prefix, the name, and the Settings attributes, in that order.
		connSource = s.getConnectionSource(dbName);
		connectionURL = Settings.getFullURLPrefix()+dbName+Settings.getAttributes();
		setName(dbName);
		queryHistoryLimit = new Integer(Settings.getQueryHistoryLimit()).intValue();

  	}

      	/**
      	 * Pushes currentHistory onto backHistory but leaves currentHistory set, so the same entry
      	 * is both current and at the top of the back stack.
      	 */
      	public void cleanupHistoryAfterError() {
		backHistory.addElement(currentHistory);
       	}
       
       	/**
       	 * Records a new query as current and moves every earlier entry into backHistory, so a new
       	 * query made after stepping back loses nothing.
       	 */
       	public void addHistory(QueryHistory h) {
		// On the very first entry nothing goes to backHistory and forwardHistory is left as it is.
		if(currentHistory==null) {
			currentHistory=h;
			return;
		}
		if(currentHistory!=null)
			backHistory.addElement(currentHistory);
		// Walks forwardHistory from top to bottom, so entries arrive in time order. Example: back
		// [A,B], current C; two getBackHistory calls give forward [C,B] and current A;
		// addHistory(D) then builds back [A,B,C] with D current.
		for(int i=forwardHistory.size()-1;i>-1;i--)
			backHistory.addElement(forwardHistory.elementAt(i));

		// Index 0 is the bottom of the Stack, the oldest entry. Oldest entries are dropped while
		// the size is at or above queryHistoryLimit.
		while(!backHistory.isEmpty() && backHistory.size()>=queryHistoryLimit) {
			// With a limit of 3, back [A,B,C] loses A and becomes [B,C]; the isEmpty check stops
			// the loop once a limit of 0 or less has emptied the stack.
			backHistory.removeElementAt(0);
		}
		currentHistory=h;
		forwardHistory.removeAllElements();
       	}

    /**
     * Adds the current query to the backHistory
     * @param h à ajouter à l'historique
     */
    public void addToBackHistory(QueryHistory h) {
	// Marks the last execution as failed whether or not a current entry exists.
	curQueryExecutionStauts =false;
	// When no current entry exists, h is not stored anywhere.
	if(currentHistory!=null) {
	    backHistory.addElement(currentHistory);
	    currentHistory=h;
	}
    }
    /**
     * Sets the query in progress
     * @param sql la chaîne du de la requète
     */
    public void setSqlInProgress(String sql) {
	sqlInProgress=sql;
    }
    /**
     * Query in progress
     */
    public String getSqlInProgress() {
	return sqlInProgress;
    }
    /**
     * Get the status of the current query 
     *@return status true is the query was executed successfully false otherwise
     */
    public boolean getCurrentQueryExecutionStatus() {
	return curQueryExecutionStauts;
    }
    public void setCurrentQueryExecutionStatus(boolean status) {
	curQueryExecutionStauts=status;
    }
    public QueryHistory getCurrentHistory() {
	return currentHistory;
    }
    /**
     * Pops the top of backHistory into currentHistory without pushing the old current entry onto
     * forwardHistory, so that entry drops out of the history; returns null and changes nothing
     * when backHistory is empty.
     */
    public QueryHistory resetCurrentHistory() {
	if(backHistory.size()!=0) {
	    currentHistory=(QueryHistory)backHistory.pop();
	    return currentHistory;
	}
	else 
	    return null;
    }
    /**
     * Steps back: the current entry moves onto forwardHistory and the top of backHistory becomes
     * current. Returns null and leaves state unchanged when there is nothing to go back to.
     */
    public QueryHistory getBackHistory() {
		if(backHistory.size()==0)
			return null;
		if(currentHistory!=null)
			forwardHistory.addElement(currentHistory);
		QueryHistory h=(QueryHistory)backHistory.pop();
		currentHistory=h;
		return h;
  	}
  	/**
  	 * Mirror of getBackHistory: the current entry moves onto backHistory and the top of
  	 * forwardHistory becomes current.
  	 */
  	public QueryHistory getForwardHistory() {
		if(forwardHistory.size()==0)
			return null;
		if(currentHistory!=null)
			backHistory.addElement(currentHistory);
		QueryHistory  h = (QueryHistory)forwardHistory.pop();
		currentHistory=h;
		return h;
  	}
  	public boolean hasBackHistory() {
		return backHistory.size()>0;
  	}
  	public boolean hasForwardHistory() {
		return forwardHistory.size()>0;
  	}
  	/**
  	 * Reads the tables field directly, so it returns null until getTables has loaded it;
  	 * childrenCount has the same dependency.
  	 */
  	public Vector getChildren() {
		return tables;
  	}
  	public boolean getShowSystemTables() {
		return showSystemTables;
  	}
  	public void setShowSystemTables(boolean b) {
		showSystemTables = b;
  	}
  	public boolean getShowSystemStoredStatements() {
		return showSystemStoredStatements;
  	}
  	public void setShowSystemStoredStatements(boolean b) {
		showSystemStoredStatements = b;
  	}

  	/**
  	 * Linear search by exact, case-sensitive name over the tables field; returns the first match
  	 * or null.
  	 */
  	public Table getTable(String name) {
		Enumeration myElements;
		myElements = tables.elements();
		while( myElements.hasMoreElements() ) {
	    		Table candidate = (Table)myElements.nextElement();
	    		if( candidate.getName().equals(name) ) return candidate;
		}
		// no table with that name
		return null;
	}

	public Publication getPublication(String name) {
		Enumeration myElements;
		myElements = getPublications().elements();
		while( myElements.hasMoreElements() ) {
	    		Publication candidate = (Publication)myElements.nextElement();
	    		if( candidate.getName().equals(name) ) return candidate;
		}
		// no publication with that name
		return null;
	}
	
	/**
	 * Goes through getTables(), so the first call loads tables and views. The lookups below follow
	 * the same pattern: first id match or null.
	 */
	public Table getTableForId(String id) {
		Enumeration myElements;
		myElements = getTables().elements();
		while( myElements.hasMoreElements() ) {
	    		Table candidate = (Table)myElements.nextElement();
	    		if( candidate.getId().equals(id) ) return candidate;
		}
		// no table with that id
		return null;
	}

	public View getViewForId(String id) {
		Enumeration myElements;
		myElements = getViews().elements();
		while( myElements.hasMoreElements() ) {
	    		View candidate = (View)myElements.nextElement();
	    		if( candidate.getId().equals(id) ) return candidate;
		}
		// no view with that id
		return null;
	}
	
	public JarFile getJarFileForId(String id) {
		Enumeration myElements;
		myElements = getJarFiles().elements();
		while( myElements.hasMoreElements() ) {
	    		JarFile candidate = (JarFile)myElements.nextElement();
	    		if( candidate.getId().equals(id) ) return candidate;
		}
		// no jar file with that id
		return null;
	}

	public StoredStatementObject getStoredStatementForId(String id) {
		Enumeration myElements;
		myElements = getStoredStatements().elements();
		while( myElements.hasMoreElements() ) {
	    		StoredStatementObject candidate = (StoredStatementObject)myElements.nextElement();
	    		if( candidate.getId().equals(id) ) return candidate;
		}
		// no stored statement with that id
		return null;
	}

	public String getViewDefinition( View view ) {
		return getDomainConnection().getViewDefinition(view);
	}
	
	public Alias getAliasForId(String id) {
		Enumeration myElements;
		myElements = getAliases().elements();
		while( myElements.hasMoreElements() ) {
	    		Alias candidate = (Alias)myElements.nextElement();
	    		if( candidate.getId().equals(id) ) return candidate;
		}
		// no alias with that id
		return null;
	}
	
	/**
	 * triggers and statementTemplates are not reset here and keep their cached Vectors.
	 */
	public void initialize() {
		schemas = null;
		tables = null;
		views = null;
		publications = null;
		aliases = null;
		jarFiles = null;
		storedStatements = null;
	}
	public Vector getTables() {
		if (tables == null) {
			// One session call yields both lists, tables at index 0 and views at index 1, which is
			// why getViews also loads through this method.
			Vector[] columnHolders = domainConnection.getColumnHolders();
			tables = columnHolders[0];
			views = columnHolders[1];
			// result is not used here
			domainConnection.getColumnTypes();
		}
		return tables;
	}

	public Vector getStatementTemplates() {
		// Built once per Database with four fixed templates, in the order select, create table,
		// create index, create view.
		if (statementTemplates == null) {
			statementTemplates = new Vector();
			statementTemplates.addElement(SqlTemplate.newSelect());
			statementTemplates.addElement(SqlTemplate.newCreateTable());
			statementTemplates.addElement(SqlTemplate.newCreateIndex());
			statementTemplates.addElement(SqlTemplate.newCreateView());
		}
		return statementTemplates;
	}

	public Vector getPublications() {
		// getTables runs first so tables and views are loaded before the source check queries the
		// connection.
		if (tables==null)
			getTables();
		if( isSourceDatabase() ) {
			if (publications == null) {
				// The result of domainConnection.getPublications() is not assigned here;
				// publications starts as an empty Vector. For a database that is not a source, the
				// field is returned as it stands and can be null.
				publications = new Vector();
				domainConnection.getPublications();
			}
			return publications;
    		}
    		else {
			return publications;
    		}
	}

	public Hashtable getSchemas() {
		if (schemas == null) {
			schemas = domainConnection.getSchemas();
		}
		return schemas;
	}

	public Vector getColumns(TableNode holder) {		
		return domainConnection.getColumns(holder);
	}

	public int childrenCount() { 
		return tables.size(); 
	}

	public String getTableNewName() {
		// With case-insensitive DDL the base name is upper case; it is the stem to which the
		// unique-name methods append 1, 2, 3 and so on.
		if (Settings.getDDLCaseInsensitivity()) {
			return "NEW_TABLE";
		} else {		
			return "New_Table";
		}
	}

	public String getViewNewName() {
		if (Settings.getDDLCaseInsensitivity()) {
			return "NEW_VIEW";
		} else {		
			return "New_View";
		}
	}

	public String getJarFileNewName() {
		if (Settings.getDDLCaseInsensitivity()) {
			return "JAR_FILE";
		} else {		
			return "Jar_File";
		}
	}

	public String getStoredStatementNewName() {
		if (Settings.getDDLCaseInsensitivity()) {
			return "STORED_STATEMENT";
		} else {		
			return "Stored_Statement";
		}
	}

	public String getPublicationNewName() {
		if (Settings.getDDLCaseInsensitivity()) {
			return "NEW_PUBLICATION";
		} else {		
			return "New_Publication";
		}
	}

	public String getAliasNewName() {
		if (Settings.getDDLCaseInsensitivity()) {
			return "NEW_ALIAS";
		} else {		
			return "New_Alias";
		}
	}

	/**
	 * subItemType 1 checks indexes, 2 checks keys and 3 checks checks, across every table, so the
	 * name is unique database-wide and not just per table. Example: base IDX with IDX1 present on
	 * some table returns IDX2.
	 */
	public String getUniqueSubItemName(String subItemNameBase, int subItemType) {
		int subItemNumber = 0;
		boolean found = false;
		String name = "";
		Enumeration myElements;
		while(!found) {
			subItemNumber++;
			name = new StringBuffer().append(subItemNameBase).append(subItemNumber).toString();
			myElements = getTables().elements();
			// found means no clash yet; the scan over tables, and over each table's sub-items,
			// stops as soon as a clash clears it, and the outer loop then tries the next number.
			found = true;
			while (myElements.hasMoreElements() && found) {
				Enumeration subElements = null;
				if (subItemType == 1) { //an Index
			    		subElements = ((Table)myElements.nextElement()).getIndexes().elements();
				} else if (subItemType == 2) { // a Key
					subElements = ((Table)myElements.nextElement()).getKeys().elements();
				} else if (subItemType ==3) { //a Check
					subElements = ((Table)myElements.nextElement()).getChecks().elements();
				}
				while(subElements.hasMoreElements() && found) {
	    	    			if(((DbObject) subElements.nextElement()).getName().equals(name))
						found = false;				
				}
		    	}
		}
		return name;
	}
  
	//executes the passed query
	//uses domainConnection
	public void executeQuery(String query) {		
		// Any exception from the session is printed and not passed on, so callers cannot tell a
		// failure from success.
		try {
			domainConnection.getContainer(query);			
		}catch(Exception ex) {			
			ex.printStackTrace();
		}
	}
	// Same as above but without catching the exception here. Just throw it.
	public void executeQuery_noCatch(String query) throws Exception {		
		domainConnection.getContainer(query);			
	}

	public Object executeForObject(String query) {
		return domainConnection.executeForObject(query);
	}
 
	/**
	 * Numbering is taken from the existing tables; the new table gets one column from getNewColumn
	 * before it is added, and addTable links it to this database.
	 */
	public Table createNewTable() {

		String tableName = getUniqueItemName( getTableNewName(), 1 );

		Table t = new Table(tableName);
		t.addColumn(t.getNewColumn());
		addTable(t);
		return t;
	}
 
	public View createNewView() {

		String viewName = getUniqueItemName( getViewNewName(), 5 );
       		View t = new View(viewName);
		// addView does not set the database, so it is set here before adding; createNewJarFile and
		// createNewStoredStatement do the same for the same reason.
		t.setDatabase(this);
		addView(t);
		return t;
	}
 
	public JarFile createNewJarFile() {

		String jarFileName = getUniqueItemName( getJarFileNewName(), 3 );
       		JarFile t = new JarFile(jarFileName, ".", "APP" );
		t.setDatabase(this);
		addJarFile(t);
		return t;
	}

	public StoredStatementObject createNewStoredStatement() {

		String storedStatementName = getUniqueItemName( getStoredStatementNewName(), 4 );
       		StoredStatementObject t = new StoredStatementObject(storedStatementName);
		t.setDatabase(this);
		addStoredStatement(t);
		return t;
	}
 
	public Publication createNewPublication() {

		String publicationName = getUniqueItemName( getPublicationNewName(), 2 );
       		Publication t = new Publication(publicationName);
		addPublication(t);
		return t;
	}

	/**
	 * itemType selects the list to check: 1 tables, 2 publications, 3 jar files, 4 stored
	 * statements, 5 views. Numbers start at 1 and rise until no name in that list matches exactly.
	 * Example: tables New_Table1 and New_Table2 give New_Table3.
	 */
	public String getUniqueItemName(String itemNameBase, int itemType) {
		int itemNumber = 0;
		boolean found = false;
		String name = "";
		Enumeration myElements = null;
		while(!found) {
			itemNumber++;
			name = new StringBuffer().append(itemNameBase).append(itemNumber).toString();
			// Each pass re-reads the list through its getter, so the first pass may trigger a lazy
			// load from the connection.
			switch (itemType) {
				case 1 :
						myElements = getTables().elements();
						break;
				case 2 :
						myElements = getPublications().elements();
						break;
				case 3 :
						myElements = getJarFiles().elements();
						break;
				case 4 :
						myElements = getStoredStatements().elements();
						break;
				case 5 :
						myElements = getViews().elements();
						break;
			}
			found = true;
			while(myElements.hasMoreElements() && found) {
		    		if(((DbObject) myElements.nextElement()).getName().equals(name)) {
				      	found = false;
		    		}
			}
		}
		return name;
	}


  	/**
  	 * Uses the same numbering scheme as getUniqueItemName, but over getAliases, which has no type
  	 * code there.
  	 */
  	public Alias createNewAlias() {
		int aliasNumber = 0;
		boolean found = false;
		String name = "";
		while(!found) {
			aliasNumber++;
			name = new StringBuffer().append(getAliasNewName()).append(aliasNumber).toString();
			Enumeration myElements = getAliases().elements();
			found = true;
			while(myElements.hasMoreElements() && found) {
		    		if(((DbObject) myElements.nextElement()).getName().equals(name)) {
		      			found = false;
		    		}
	     		}
		}
	    	Alias t = new Alias(name);
		addAlias(t);
		return t;
	}

  	/**
  	 * Adds to the tables field directly, so tables must already be loaded; the same holds for each
  	 * add and remove method below and its Vector.
  	 */
  	public void addTable(Table table) {
		tables.addElement(table);
		table.setDatabase(this);
	}

  	public void addView(View view) {
		views.addElement(view);
	}

 	public void addAlias(Alias a) {
		aliases.addElement(a);
		a.setDatabase(this);
	}

 	public void addJarFile(JarFile j) {
		jarFiles.addElement(j);
	}

 	public void addStoredStatement(StoredStatementObject j) {
		storedStatements.addElement(j);
	}

  	/**
  	 * Has the same effect as addTable.
  	 */
  	public void addTableToSchema(Table table) {
		tables.addElement(table);
		table.setDatabase(this);
	}

  	public void addPublication(Publication publication) {
		publications.addElement(publication);
		publication.setDatabase(this);
	}

  	public void removeTable(Table table) {
		tables.removeElement(table);
  	}

  	public void removeView(View view) {
		views.removeElement(view);
  	}

  	public void removeJarFile( JarFile j ) {
		jarFiles.removeElement(j);
  	}
  	public void removeStoredStatement( StoredStatementObject j ) {
		storedStatements.removeElement(j);
  	}
  	public void removeAlias(Alias alias) {
		aliases.removeElement(alias);
	}

 	public void removePublication(Publication publication) {
		publications.removeElement(publication);
	}

	/**
	 * Replaces the list with an empty Vector and not null, so getTables will not reload it from
	 * the connection.
	 */
	public void removeAllTables(){	
		tables = new Vector();
	}

	/**
	 * Passes a fresh, empty Vector; what gets collected is decided by addChildrenSaveStrings in
	 * DbObject.
	 */
	public void save() {
		addChildrenSaveStrings(new Vector());
    	}
  
	public DomainGroup getTablesGroup() {
		return tablesGroup;
    	}

	public DomainGroup getTriggersGroup() {
		return triggersGroup;
    	}
  
	public DomainPopupMenu getMenu() {
		return new DatabasePopupMenu(this);
    	}
  
	public Vector getViews() {
		if (views==null)
			getTables();
		return views;
	}

	public Vector getViewColumns(View view) {
		return domainConnection.getViewColumns(view);
	}

	public Vector getAliases() {
		if (aliases == null) {
			aliases = domainConnection.getAliases();
    		}
		return aliases;
	} 		
	public Vector getPublicationTables(Publication publication) {
		return domainConnection.getPublicationTables(publication);
	} 		

	public Vector getPublicationViews(Publication publication) {
		return domainConnection.getPublicationViews(publication);
	} 		

	public Vector getPublicationMethodAndWorkAliases(Publication publication) {
		return domainConnection.getPublicationMethodAndWorkAliases(publication);
	} 		

	public Vector getPubColumnHolderColumns(PubColumnHolderItem pubHolder) {
		return domainConnection.getPubColumnHolderColumns(pubHolder);
	} 		

	public Vector getPublicationParameters(Publication publication) {
		return domainConnection.getPublicationParameters(publication);
	} 		

	/**
	 * Only the tables and views groups are returned; the other groups are left out.
	 */
	public Vector getAutoTextChildren() {
		Vector returnVector = new Vector();
		returnVector.addElement( tablesGroup );
		returnVector.addElement( viewsGroup );
		// return just the tables and views groups
		return returnVector;
    	}

	public DomainGroup getPublicationsGroup() {
		return publicationsGroup;
	}

	public DomainGroup getViewsGroup() {
		return viewsGroup;
	}

	public DomainGroup getAliasesGroup() {
		return aliasesGroup;
	}

	public DomainGroup getJarFilesGroup() {
		return jarFilesGroup;
	}

	public DomainGroup getStoredStatementsGroup() {
		return storedStatementsGroup;
	}

	/**
	 * Calling this a second time does nothing once a connection object exists. domainConnection is
	 * assigned before setSelectedDatabase runs and is cleared if that call throws, so a later
	 * connect() tries again.
	 */
	public void connect() throws Exception {
		if( domainConnection!=null ) {
	    		return;
		}
		domainConnection = new DatabaseSession();
		try {
	    		domainConnection.setSelectedDatabase(this);
		}catch(Exception ex) {			
	    		domainConnection = null;
	    		throw ex;
		}	
	}

    	/**
    	 * Requires a prior successful connect(); domainConnection is not cleared here, so a later
    	 * connect() returns at once without opening a new session.
    	 */
    	public void close() {
		domainConnection.close();
    	}

	/**
	 * Asks the connection for a database property; a null answer means false, and only the exact
	 * string "true" means true. The answer is cached for the life of this object.
	 */
	public boolean isSourceDatabase() {
		if( cachedIsSource )
	    		return isSource;
		
		String isSourceString = (String)domainConnection.executeForObject("values (class COM.cloudscape.database.PropertyInfo).getDatabaseProperty('cloudscape.database.source')");
		if( isSourceString==null ) 
	    		isSource = false;
		else
	    		isSource = isSourceString.equals("true");
	
		cachedIsSource = true;
		return isSource;
    	}
 
	/**
	 * Same caching and parsing as isSourceDatabase, but for the target property.
	 */
	public boolean isTargetDatabase() {
		if( cachedIsTarget )
	    		return isTarget;
		
		String isTargetString = (String)domainConnection.executeForObject("values (class COM.cloudscape.database.PropertyInfo).getDatabaseProperty('cloudscape.database.target')");
		if( isTargetString==null ) 
	    		isTarget = false;
		else
	    		isTarget = isTargetString.equals("true");
	
		cachedIsTarget = true;
		return isTarget;
    	}
 
	/**
	 * Leaves connSource, connectionURL and the name unset; only the history limit is read.
	 */
	public Database () {
		queryHistoryLimit = new Integer(Settings.getQueryHistoryLimit()).intValue();
	}
  
	/**
	 *the databaseConnection through which all the queries are executed
	*/
	public DatabaseSession getDomainConnection () {
		return domainConnection;
	}
  
	/**
	*returns this database
	*/
	public Database getDatabase(){
		return this;
    	}
  
	public String getURL(){
		return connectionURL;
    	}
  
	/**
	 * The flag showSystemStoredStatements is consulted only when the list is loaded; changing it
	 * later has no effect until storedStatements is null again, for example after initialize().
	 */
	public Vector getStoredStatements () {
		if (storedStatements == null) {
			if (showSystemStoredStatements) {
				storedStatements = domainConnection.getStoredStatementsAll();
			} else {
				storedStatements = domainConnection.getStoredStatementsNonSystem();
			}
		}
		return storedStatements;
	}
  
	public Vector getJarFiles () {
		if (jarFiles == null) {
			jarFiles = domainConnection.getJarFiles();
		}
		return jarFiles;
	}
  
	public Vector getTriggers () {
		if (triggers == null) {
			triggers = domainConnection.getTriggers();
		}
		return triggers;
	}
  
	/**
	 * getSchemas() is a Hashtable, and elements() walks its values, each cast to Schema; the first
	 * schema with an exactly matching name gives its id, otherwise null.
	 */
	public String getSchemaIdForName (String n) {
		Enumeration myElements;
		myElements = getSchemas().elements();
		DbObject candidate = null;
		while( myElements.hasMoreElements() ) {
	    		candidate = (Schema) myElements.nextElement();
	    		if( candidate.getName().equals(n) ) return candidate.getId();
		}
		// no schema with that name
		return null;
	}

	public String getSchemaNameForId (String id) {
		Enumeration myElements;
		myElements = getSchemas().elements();
		DbObject candidate = null;
		while( myElements.hasMoreElements() ) {
	    		candidate = (Schema)myElements.nextElement();
	    		if( candidate.getId().equals(id) ) return candidate.getName();
		}
		// no schema with that id
		return null;
	}

	public Vector getPublicationJarFiles(Publication publication) {
		return domainConnection.getPublicationJarFiles(publication);
	}
	
	public Vector getPublicationStoredStatements(Publication publication) {
		return domainConnection.getPublicationStoredStatements(publication);
	}

	/**
	 * Propagates the state to five groups: tables, views, stored statements, jar files and
	 * aliases. The triggers, publications and statement template groups are not updated.
	 */
	public void setPublishState(boolean newPublicationState) {
		super.setPublishState( newPublicationState );
		tablesGroup.setPublishState( newPublicationState);
		viewsGroup.setPublishState( newPublicationState);
		storedStatementsGroup.setPublishState( newPublicationState);
		jarFilesGroup.setPublishState( newPublicationState);
		aliasesGroup.setPublishState( newPublicationState);
	}

    /**
     * {@link DbObject#isFullyPublished}
     */

	public boolean isFullyPublished() { 
		// True only when all five groups that setPublishState updates report full publication.
		if( tablesGroup.isFullyPublished() &&
			viewsGroup.isFullyPublished() &&
			storedStatementsGroup.isFullyPublished() &&
			jarFilesGroup.isFullyPublished() &&
			aliasesGroup.isFullyPublished()
		) {
			return true;
		}
		else {
			return false;
		}
    }
    /**
     * {@link DbObject#isPartiallyPublished}
     */

	public boolean isPartiallyPublished() {
		// True as soon as any one of the same five groups reports partial publication; the checks
		// short-circuit in the order listed.
		if( tablesGroup.isPartiallyPublished() ||
			viewsGroup.isPartiallyPublished() ||
			storedStatementsGroup.isPartiallyPublished() ||
			jarFilesGroup.isPartiallyPublished() ||
			aliasesGroup.isPartiallyPublished()
		) {
			return true;
		}
		else {
			return false;
		}	
	}
 
 }
