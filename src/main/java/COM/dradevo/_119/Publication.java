/*
 * Models a publication as a tree node that owns five item lists (tables, views, method/work
 * aliases, jar files and stored statements), plus parameter columns and where strings keyed by
 * table. Each list getter creates an empty vector on first use and asks the database object to
 * fill it. initialize sets the lists back to null so the next access loads them again. Adding and
 * removing items follows the publication's status: in a changed publication, saved items are only
 * marked deleted and deleted items are revived, so getCreateString can emit an ALTER with create
 * and drop clauses for each item. When the status ends up as 1, setStatusSaved then purges items
 * marked deleted and marks the rest saved.
 */
package COM.dradevo._119;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Publication extends TableNode {

	/**
	 * PubTable entries. Null means not loaded yet, and getTables fills it on first access, so read
	 * it through getTables unless the list is already loaded.
	 */
	public Vector tables;
	//Hashtable of all columns for a table where a table is the key and its columns are the items.
	public Hashtable allColumns = new Hashtable();
	/**
	 * Maps a Table to its where string, written by addTableWhere and read by getPublicationWhere.
	 * As a Hashtable it rejects null keys and null values. initialize replaces it with an empty
	 * table.
	 */
	public Hashtable allWheres = new Hashtable();
	/**
	 * PubView entries, null until getViews loads them, like tables.
	 */
	public Vector views;
	/**
	 * PublicationAliasNode entries, loaded lazily by getMethodAndWorkAliases. getAliases returns
	 * this same vector.
	 */
	public Vector methodAndWorkAliases;
	/**
	 * PubJarFile entries, null until getJarFiles loads them.
	 */
	public Vector jarFiles;
	/**
	 * PubStoredStatement entries, null until getStoredStatements loads them.
	 */
	public Vector storedStatements;

	/**
	 * Each group is built with this publication during field initialization, so it exists before
	 * any constructor body runs. The matching getter returns the same instance every time.
	 */
	public DomainGroup tablesGroup = new TablesGroup(this);
	public DomainGroup viewsGroup = new ViewsGroup(this);
	public DomainGroup aliasesGroup = new AliasGroup(this);
	public DomainGroup jarFilesGroup = new PubJarFilesGroup(this);
	public DomainGroup statementsGroup = new StoredStatementsGroup(this);


	/**
	  constructor
	 */
	public Publication() {
		// The default name follows the DDL case setting and is all upper case when DDL is case
		// insensitive. The item lists stay null so they load on first access.
		id = "0";

		if (Settings.getDDLCaseInsensitivity())
			name = "NEW_PUBLICATION";
		else
			name = "New_Publication";

		schemaName = "APP";
	}


	/**
	  constructor
	 */
	public Publication(String newName) {
		// The given name is used as is, with none of the case handling the no-argument constructor
		// applies.
		id = "0";

		name = newName;
		schemaName = "APP";
	}

  /**
   * Initialize the vectors of items.
   *
   * Set them to null so that the data cache - if it exists -can be checked for them.
   */
  public void initialize() {
    // The lists go back to null rather than to empty vectors, because only null makes the getters
    // call the database loaders again. The two hashtables have no lazy loader, so they are
    // replaced with empty ones instead.
    tables = null;
    allColumns = new Hashtable();
    allWheres = new Hashtable();
    views = null;
    methodAndWorkAliases = null;
    jarFiles = null;
    storedStatements = null;
  }

	/**
	 * Builds the publication from a query row. Each value is cast to String, so a value of any
	 * other type throws ClassCastException. The item lists stay null and load lazily.
	 */
	public Publication(ResultRow row) {
		setId((String)row.getObject("publicationid"));
		setName((String)row.getObject("publicationname"));
		setSchemaId((String)row.getObject("schemaid"));
		setSchemaName((String)row.getObject("schemaName"));
	}

	public DomainGroup getTablesGroup() {
		return tablesGroup;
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
		return statementsGroup;
	}

	/**
	  return the popup menu appropriate for the source outline tree
	 */
	public DomainPopupMenu getMenu() {
		return new PublicationPopupMenu(this);
	}

	/**
	 * Copies only status, id, name and schema name. The target keeps its own schema id, item
	 * lists, where strings and parameters.
	 */
	public void copyTo(Publication item) {
		item.setStatus(getStatus());
		item.setId(getId());
		item.setName(getName());
		item.setSchemaName(getSchemaName());
	}

	/**
	  get a string representing the DROP statement
	 */
	public String getDropString() {
		// The result is the keyword text followed by whatever getDelimitedNameWithSchema produces,
		// with no statement terminator.
		StringBuffer s = new StringBuffer("DROP PUBLICATION ");
		s.append(getDelimitedNameWithSchema());
		return s.toString();
	}

	public String getStatements() {
		StringBuffer sb = new StringBuffer();
		// The create text, a blank line, then the drop text. When getCreateString returns an empty
		// string, the result starts with two newlines.
		sb.append(getCreateString()).append('\n').append('\n').append(getDropString());

		return sb.toString();
	}

	/**
	  get a string representing the CREATE statement
	 */
	public String getCreateString() {
		//don't add a string if none of the user visible items changed
		if (isChanged() && getChangedColumns().size() == 0 && !hasChangedOrDeletedItems()) {
			// A changed publication with no changed parameter columns and no changed or deleted
			// items has nothing to alter, so no statement is produced. A publication in any other
			// state falls through and always gets a statement.
			return "";
		}
		else {
			// Changed publications get ALTER and every other state gets CREATE. The inherited
			// create text follows the header line.
			StringBuffer s = new StringBuffer((isChanged() ? "ALTER" : "CREATE") + " PUBLICATION " + getDelimitedNameWithSchema() + "\n");

			s.append(super.getCreateString());

			// Tables are filtered by matching states. An added publication emits only added
			// tables, with all their items. A saved one emits only saved tables, in short form. A
			// changed one emits changed tables in full and drop clauses for deleted tables.
			// Example: a changed publication with T1 changed, T2 saved and T3 deleted yields a
			// create clause for T1, nothing for T2 and a drop clause for T3.
			Enumeration pubTables = getTables().elements();
			while ( pubTables.hasMoreElements() ) {

				PubTable pt = (PubTable)pubTables.nextElement();

				if (isAdded()) {
					if (pt.isAdded()) {
						s.append(pt.getShortCreateStringWithAllItems());
					}
				}
				else if (isSaved()) {
					if (pt.isSaved()) {
						s.append(pt.getShortCreateString());
					}
				}
				else if (isChanged()) {
					if (pt.isChanged()) {
						s.append(pt.getShortCreateStringWithAllItems());
					}
					else if (pt.isDeleted()) {
						s.append(pt.getShortDropStringWithAllItems());
					}
				}
			}

			// Views, stored statements, jar files and aliases share one rule. In a changed
			// publication, only changed items produce a create clause and only deleted items a
			// drop clause. In any other state, every item produces a create clause whatever its
			// own status.
			Enumeration pubViews = getViews().elements();
			while ( pubViews.hasMoreElements() ) {
				PubView pv = (PubView)pubViews.nextElement();

				if (isChanged()) {
					if (pv.isChanged()) {
						s.append(pv.getShortCreateString());
					}
					else if (pv.isDeleted()) {
						s.append(pv.getShortDropString());
					}
				}
				else {
					s.append(pv.getShortCreateString());
				}
			}

			// Sections are always appended in the order tables, views, stored statements, jar
			// files, aliases.
			Enumeration pubStoredStatements = getStoredStatements().elements();
			while ( pubStoredStatements.hasMoreElements() ) {
				PubStoredStatement pss = (PubStoredStatement)pubStoredStatements.nextElement();

				if (isChanged()) {
					if (pss.isChanged()) {
						s.append(pss.getShortCreateString());
					}
					else if (pss.isDeleted()) {
						s.append(pss.getShortDropString());
					}
				}
				else {
					s.append(pss.getShortCreateString());
				}
			}

			Enumeration pubJarFiles = getJarFiles().elements();
			while ( pubJarFiles.hasMoreElements() ) {
				PubJarFile pj = (PubJarFile)pubJarFiles.nextElement();

				if (isChanged()) {
					if (pj.isChanged()) {
						s.append(pj.getShortCreateString());
					}
					else if (pj.isDeleted()) {
						s.append(pj.getShortDropString());
					}
				}
				else {
					s.append(pj.getShortCreateString());
				}
			}

			Enumeration pubAliases = getMethodAndWorkAliases().elements();
			while ( pubAliases.hasMoreElements() ) {
				PublicationAliasNode pa = (PublicationAliasNode)pubAliases.nextElement();

				if (isChanged()) {
					if (pa.isChanged()) {
						s.append(pa.getShortCreateString());
					}
					else if (pa.isDeleted()) {
						s.append(pa.getShortDropString());
					}
				}
				else {
					s.append(pa.getShortCreateString());
				}
			}
			// This method inserts no separator between the appended clauses.
			return s.toString();
		}
	}

	public PubTable createNewPubTable() {

		// Picks the first table, in the order getAllTables returns, that has no entry yet. Returns
		// null when every publishable table is already added. The new PubTable is not put into the
		// list; addTable does that.
		Vector availableTables = getAvailableTables();

		if ((availableTables != null) && (availableTables.size() > 0))
			return createNewPubTable((Table)availableTables.elementAt(0));
		else
			return null;
	}

	public PubTable createNewPubTable(Table table) {

		PubTable result = null;
		// The new item copies the publication's current status, so an item created for an added
		// publication is itself added.
		result = new PubTable();
		result.setPublication(this);
		result.setTable(table);
		result.setStatus(getStatus());
		return result;
	}

	public PubView createNewPubView() {

		// Same first-available rule as createNewPubTable, applied to views. The result is not put
		// into the views list.
		Vector availableViews = getAvailableViews();

		if ((availableViews != null) && (availableViews.size() > 0))
			return createNewPubView((View)availableViews.elementAt(0));
		else
			return null;
	}

	public PubView createNewPubView(View view) {

		PubView result = null;
		result = new PubView();
		result.setPublication(this);
		result.setView(view);
		result.setStatus(getStatus());
		return result;
	}

	public PublicationAliasNode createNewPubAlias() {

		// Same first-available rule, applied to aliases. Null means none is left.
		Vector availableAliases = getAvailableAliases();

		if ((availableAliases != null) && (availableAliases.size() > 0))
			return createNewPubAlias((Alias)availableAliases.elementAt(0));
		else
			return null;
	}

	public PublicationAliasNode createNewPubAlias(Alias alias) {

		PublicationAliasNode result = null;
		result = new PublicationAliasNode();
		result.setPublication(this);
		result.setAlias(alias);
		result.setStatus(getStatus());
		return result;
	}

	public PubJarFile createNewPubJarFile() {

		// Same first-available rule, applied to jar files.
		Vector availableJarFiles = getAvailableJarFiles();

		if ((availableJarFiles != null) && (availableJarFiles.size() > 0))
			return createNewPubJarFile((JarFile)availableJarFiles.elementAt(0));
		else
			return null;
	}

	public PubJarFile createNewPubJarFile(JarFile jarFile) {

		PubJarFile result = null;
		result = new PubJarFile();
		result.setPublication(this);
		result.setJarFile(jarFile);
		result.setStatus(getStatus());
		return result;
	}

	public PubStoredStatement createNewPubStoredStatement() {

		// Same first-available rule, applied to stored statements.
		Vector availableStoredStatements = getAvailableStoredStatements();

		if ((availableStoredStatements != null) && (availableStoredStatements.size() > 0))
			return createNewPubStoredStatement((StoredStatementObject)availableStoredStatements.elementAt(0));
		else
			return null;
	}

	public PubStoredStatement createNewPubStoredStatement(StoredStatementObject storedStatement) {

		PubStoredStatement result = null;
		result = new PubStoredStatement();
		result.setPublication(this);
		result.setStoredStatement(storedStatement);
		result.setStatus(getStatus());
		return result;
	}

	public void removePubTable(PubTable pubTab) {


		// In a changed publication, a saved item is only marked deleted and kept, so
		// getCreateString can emit its drop clause. An item already marked deleted is left alone.
		// An item in any other state, or any item when the publication is not changed, is removed
		// from the list outright.
		if (isChanged()) {
			if (getTables().contains(pubTab)) {
				if (pubTab.isSaved()) {
					pubTab.setStatusDeleted();
					return;
				}
				else if (pubTab.isDeleted()) {
					return;
				}
			}
			else {
				// An item missing from the list is reported by printing a stack trace, not by
				// throwing. Execution then reaches the removal line, which finds nothing to
				// remove.
				try {
					throw new Exception("Trying to remove a Publication Table that hasn't been added.");
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Outside the changed state, getTables is not called in this method, so the tables list
		// must already be loaded here.
		tables.removeElement(pubTab);
	}

	public void removePubView(PubView pubView) {


		// Same rules as removePubTable, applied to views.
		if (isChanged()) {
			if (getViews().contains(pubView)) {
				if (pubView.isSaved()) {
					pubView.setStatusDeleted();
					return;
				}
				else if (pubView.isDeleted()) {
					return;
				}
			}
			else {
				try {
					throw new Exception("Trying to remove a Publication View that hasn't been added.");
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		views.removeElement(pubView);
	}

	public void removePubAlias(PublicationAliasNode pubAlias) {


		// Same rules as removePubTable, applied to aliases.
		if (isChanged()) {
			if (getMethodAndWorkAliases().contains(pubAlias)) {
				if (pubAlias.isSaved()) {
					pubAlias.setStatusDeleted();
					return;
				}
				else if (pubAlias.isDeleted()) {
					return;
				}
			}
			else {
				try {
					throw new Exception("Trying to remove a Publication Method/Work Alias that hasn't been added.");
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		methodAndWorkAliases.removeElement(pubAlias);
	}

	public void removePubJarFile(PubJarFile pubJarFile) {


		// Same rules as removePubTable, applied to jar files.
		if (isChanged()) {
			if (getJarFiles().contains(pubJarFile)) {
				if (pubJarFile.isSaved()) {
					pubJarFile.setStatusDeleted();
					return;
				}
				else if (pubJarFile.isDeleted()) {
					return;
				}
			}
			else {
				try {
					throw new Exception("Trying to remove a Publication Jar File that hasn't been added.");
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		jarFiles.removeElement(pubJarFile);
	}


	public void removePubStoredStatement(PubStoredStatement pubStoredStatement) {


		// Same rules as removePubTable, applied to stored statements.
		if (isChanged()) {
			if (getStoredStatements().contains(pubStoredStatement)) {
				if (pubStoredStatement.isSaved()) {
					pubStoredStatement.setStatusDeleted();
					return;
				}
				else if (pubStoredStatement.isDeleted()) {
					return;
				}
			}
			else {
				try {
					throw new Exception("Trying to remove a Publication Stored Statement that hasn't been added.");
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		storedStatements.removeElement(pubStoredStatement);
	}

	public PubTable addTable(Table table) {


		// The lookup compares Table objects by identity and loads the list if needed, so the
		// direct field access below finds it non-null.
		PubTable pubTab = getPubTable(table);
		if (pubTab == null) {
			pubTab = createNewPubTable(table);
			// A new entry takes the publication's status and is appended at the end.
			tables.addElement(pubTab);
		}
		// If we have an existing object, we have to see if the publication
		// is in 'changed' state, because if it is, then we have to mark the
		// changed publication with the correct state
		else if (isChanged()) {

			// If the object exists, and is was previously deleted,
			// then set its state to saved.
			if (pubTab.isDeleted())
				pubTab.setStatusSaved();

			// Otherwise, set its state to 'changed' if it hasn't been
			// saved yet, otherwise it is already saved when we leave
			// its state alone
			else if (!pubTab.isSaved())
				pubTab.setStatus(getStatus());
		}
		// An existing entry in a publication that is not changed is returned untouched. Example:
		// in a changed publication, re-adding a table whose entry was marked deleted sets it back
		// to saved, so getCreateString emits neither a create nor a drop clause for it.
		return pubTab;
	}

	public PubView addView(View view) {


		// Same add-or-revive rules as addTable, for views. getPubView has already loaded the list
		// that getViews returns below.
		PubView pubView = getPubView(view);
		if (pubView == null) {
			pubView = createNewPubView(view);
			getViews().addElement(pubView);
		}
		// If we have an existing object, we have to see if the publication
		// is in 'changed' state, because if it is, then we have to mark the
		// changed publication with the correct state
		else if (isChanged()) {

			// If the object exists, and is was previously deleted,
			// then set its state to saved.
			if (pubView.isDeleted())
				pubView.setStatusSaved();

			// Otherwise, set its state to 'changed' if it hasn't been
			// saved yet, otherwise it is already saved when we leave
			// its state alone
			else if (!pubView.isSaved())
				pubView.setStatus(getStatus());
		}
		return pubView;
	}

	public PublicationAliasNode addAlias(Alias alias) {


		// getAliases returns the same vector that getPubAlias searched, so a new entry lands in
		// the list used by every alias lookup.
		PublicationAliasNode pubAlias = getPubAlias(alias);
		if (pubAlias == null) {
			pubAlias = createNewPubAlias(alias);
			getAliases().addElement(pubAlias);
		}
		// If we have an existing object, we have to see if the publication
		// is in 'changed' state, because if it is, then we have to mark the
		// changed publication with the correct state
		else if (isChanged()) {

			// If the object exists, and is was previously deleted,
			// then set its state to saved.
			if (pubAlias.isDeleted())
				pubAlias.setStatusSaved();

			// Otherwise, set its state to 'changed' if it hasn't been
			// saved yet, otherwise it is already saved when we leave
			// its state alone
			else if (!pubAlias.isSaved())
				pubAlias.setStatus(getStatus());
		}
		return pubAlias;
	}

	public PubJarFile addJarFile(JarFile jarFile) {


		// Same add-or-revive rules as addTable, for jar files.
		PubJarFile pubJarFile = getPubJarFile(jarFile);
		if (pubJarFile == null) {
			pubJarFile = createNewPubJarFile(jarFile);
			getJarFiles().addElement(pubJarFile);
		}
		// If we have an existing object, we have to see if the publication
		// is in 'changed' state, because if it is, then we have to mark the
		// changed publication with the correct state
		else if (isChanged()) {

			// If the object exists, and is was previously deleted,
			// then set its state to saved.
			if (pubJarFile.isDeleted())
				pubJarFile.setStatusSaved();

			// Otherwise, set its state to 'changed' if it hasn't been
			// saved yet, otherwise it is already saved when we leave
			// its state alone
			else if (!pubJarFile.isSaved())
				pubJarFile.setStatus(getStatus());
		}
		return pubJarFile;
	}

	public PubStoredStatement addStoredStatement(StoredStatementObject stmt) {


		// Same add-or-revive rules as addTable, for stored statements.
		PubStoredStatement pubStmt = getPubStoredStatement(stmt);
		if (pubStmt == null) {
			pubStmt = createNewPubStoredStatement(stmt);
			getStoredStatements().addElement(pubStmt);
		}
		// If we have an existing object, we have to see if the publication
		// is in 'changed' state, because if it is, then we have to mark the
		// changed stored statement with the correct state
		else if (isChanged()) {

			// If the object exists, and is was previously deleted,
			// then set its state to saved.
			if (pubStmt.isDeleted())
				pubStmt.setStatusSaved();

			// Otherwise, set its state to 'changed' if it hasn't been
			// saved yet, otherwise it is already saved when we leave
			// its state alone
			else if (!pubStmt.isSaved())
				pubStmt.setStatus(getStatus());
		}
		return pubStmt;
	}

	/**
	* Trick to cause pub view to re-initialize any SelectedObjects and
	* AddedColumns items.
	*/
	public void resetViewColumnHolders() {
		// Loads the views if they are not loaded yet. Each view is then handed back the object it
		// already holds.
		Enumeration e = getViews().elements();
		while (e.hasMoreElements()) {
			PubView pubview = (PubView)e.nextElement();
			pubview.setView(pubview.getView());
		}
	}

  public void addTableWhere(Table table, String item) {
		// A second call for the same table replaces the earlier string. A null table or a null
		// string throws NullPointerException.
		allWheres.put(table, item);
  }

  public Vector getViews() {
    // The vector is assigned before the loader runs, so anything added to this publication during
    // the load goes into it, and a nested getViews call does not start a second load. The loader's
    // return value is ignored.
    if ( views == null ) {
      views = new Vector();
      database.getPublicationViews(this);
    }

    return views;
  }

  public Vector getAliases() {
    return getMethodAndWorkAliases();
  }

  public Vector getMethodAndWorkAliases() {
    // Same lazy load as getViews.
    if ( methodAndWorkAliases == null ) {
      methodAndWorkAliases = new Vector();
      database.getPublicationMethodAndWorkAliases(this);
    }
    
    return methodAndWorkAliases;
  }

  public Vector getTables() {
    // Same lazy load as getViews. getPubTable, addTable and the other table methods rely on this
    // before they touch the field directly.
    if ( tables == null ) {
      tables = new Vector();
      database.getPublicationTables(this);
    }
    
    return tables;
  }

  public Vector getJarFiles() {
    // Same lazy load as getViews.
    if ( jarFiles == null ) {
      jarFiles = new Vector();
      database.getPublicationJarFiles(this);
    }

    return jarFiles;
  }

  public Vector getStoredStatements() {
    // Same lazy load as getViews.
    if ( storedStatements == null ) {
      storedStatements = new Vector();
      database.getPublicationStoredStatements(this);
    }

    return storedStatements;
  }

	/**
	  return the parameters of this publication as its auto-text children.
	 */
	public Vector getAutoTextChildren() {
		// Returns the parameter columns, which getParameters loads on demand.
		return getColumns();
	}

	public Vector getAvailableTables() {
		// Everything from the full list that Vector.contains does not find in the added list, kept
		// in the full list's order.
		return getAvailable(getAllTables(), getAddedTables());
	}

	public Vector getAvailableViews() {
		return getAvailable(getAllViews(), getAddedViews());
	}

	public Vector getAvailableAliases() {
		return getAvailable(getAllAliases(), getAddedAliases());
	}

	public Vector getAvailableJarFiles() {
		return getAvailable(getAllJarFiles(), getAddedJarFiles());
	}

	public Vector getAvailableStoredStatements() {
		return getAvailable(getAllStoredStatements(), getAddedStoredStatements());
	}

	public Vector getAllTables() {
		// Only tables whose isPublishable returns true are offered. The other getAll methods below
		// pass the database's vectors through without filtering.
		Vector result = new Vector();
		Enumeration e = database.getTables().elements();
		while (e.hasMoreElements()) {
			Table t = (Table)e.nextElement();
			if (t.isPublishable())
				result.addElement(t);
		}
		return result;

	}

	public Vector getAllViews() {
		return database.getViews();

	}

	public Vector getAllAliases() {
		return database.getAliases();

	}

	public Vector getAllJarFiles() {
		return database.getJarFiles();

	}

	public Vector getAllStoredStatements() {
		return database.getStoredStatements();

	}

	public Vector getAllDatabaseProperties() {
		// Returns null, so it must not be passed to getAvailable, which enumerates its first
		// argument.
		return null;
	}

	public Vector getAddedTables() {
		// Collects the underlying Table of every entry, including entries marked deleted, so a
		// table whose entry is only marked deleted is not offered as available.
		Vector result = new Vector();
		Enumeration e = getTables().elements();
		while (e.hasMoreElements())
			result.addElement(((PubTable)e.nextElement()).getTable());
		return result;
	}

	public Vector getAddedViews() {
		Vector result = new Vector();
		Enumeration e = getViews().elements();
		while (e.hasMoreElements())
			result.addElement(((PubView)e.nextElement()).getView());
		return result;
	}

	public Vector getAddedAliases() {
		Vector result = new Vector();
		Enumeration e = getMethodAndWorkAliases().elements();
		while (e.hasMoreElements())
			result.addElement(((PublicationAliasNode)e.nextElement()).getAlias());
		return result;
	}

	public Vector getAddedJarFiles() {
		Vector result = new Vector();
		Enumeration e = getJarFiles().elements();
		while (e.hasMoreElements())
			result.addElement(((PubJarFile)e.nextElement()).getJarFile());
		return result;
	}

	public Vector getAddedStoredStatements() {
		Vector result = new Vector();
		Enumeration e = getStoredStatements().elements();
		while (e.hasMoreElements())
			result.addElement(((PubStoredStatement)e.nextElement()).getStoredStatement());
		return result;
	}

	public Vector getAddedDatabaseProperties() {
		return new Vector();
	}

	/**
	 * Membership uses Vector.contains, that is equals, which is identity only where the element
	 * classes keep Object.equals. Example: all [A, B, C] and added [B] give [A, C]. Each element
	 * of all costs one scan of added.
	 */
	public Vector getAvailable(Vector all, Vector added) {
		Enumeration e;
		Vector result;

		e = all.elements();
		result = new Vector();

		Object obj = null;
		while (e.hasMoreElements()) {
			obj = e.nextElement();
			if (!added.contains(obj))
				result.addElement(obj);
		}

		return result;
	}

	public Vector getPubTableColumns(PubTable pubTable) {
		return pubTable.getColumns();
	}


	public String getPublicationWhere(Table t) {
		// Returns null when no where string was recorded for the table.
		return (String)allWheres.get(t);
  }

  public DbObject getTreeGroup() {
    // The database acts as this publication's tree group.
    return getDatabase();
  }

  public boolean isItemPublished(DbObject obj) {
    // Dispatches on the runtime type, and any other type yields false. An entry marked deleted
    // still counts as published, because the lookups ignore status.
    if ( obj instanceof Table )
      return (getPubTable((Table)obj) != null );
    else if ( obj instanceof View )
      return ( getPubView((View)obj) != null );
    else if ( obj instanceof Alias )
      return ( getPubAlias((Alias)obj) != null );
    else if ( obj instanceof JarFile )
      return ( getPubJarFile((JarFile)obj) != null );
    else if ( obj instanceof StoredStatementObject )
      return ( getPubStoredStatement((StoredStatementObject)obj) != null );
    else
      return false;
  }

  public boolean isDomainPublished(Vector vec, DbObject obj) {
    // Compares by identity, not equals, against whichever vector the caller supplies.
    Enumeration e = vec.elements();
    while ( e.hasMoreElements() ) {
      if ( obj == e.nextElement() )
        return true;
    }

    return false;
  }

  public void removeTable(Table table) {
    // Does nothing when the table has no entry, so removePubTable's not-added report is never
    // reached through this method.
    PubTable pubtable = getPubTable(table);
    if ( pubtable != null )
      removePubTable(pubtable);
  }

  public void removeView(View view) {
    PubView pubview = getPubView(view);
    if ( pubview != null )
      removePubView(pubview);
  }

  public void removeAlias(Alias alias) {
    PublicationAliasNode pubalias = getPubAlias(alias);
    if ( pubalias != null )
      removePubAlias(pubalias);
  }

  public void removeJarFile(JarFile jarfile) {
    PubJarFile pubjar = getPubJarFile(jarfile);
    if ( pubjar != null )
      removePubJarFile(pubjar);
  }

  public void removeStoredStatement(StoredStatementObject stmt) {
    PubStoredStatement pstmt = getPubStoredStatement(stmt);
    if ( pstmt != null )
      removePubStoredStatement(pstmt);
  }

  public PubTable getPubTable(Table table) {
    PubTable result = null;
    int i, n;

    // getTables runs first so the list is loaded before the field is read by index. The first
    // entry holding the same Table object is returned, or null if there is none.
    n = getTables().size();
    i = 0;
    while ( i < n ) {
      PubTable pt = (PubTable)tables.elementAt(i);
      if ( pt.getTable() == table )
        return pt;
      i++;
    }

    return null;
  }

  public PublicationAliasNode getPubAlias(Alias sa) {
    PublicationAliasNode result = null;
    int i, n;

    // getAliases loads methodAndWorkAliases, the vector read by index below.
    n = getAliases().size();
    i = 0;
    while ( i < n ) {
      PublicationAliasNode pa = (PublicationAliasNode)methodAndWorkAliases.elementAt(i);
      if ( pa.getAlias() == sa )
        return pa;
      i++;
    }

    return null;
  }

  public PubView getPubView(View view) {
    PubView result = null;
    int i, n;

    n = getViews().size();
    i = 0;
    while ( i < n ) {
      PubView pt = (PubView)views.elementAt(i);
      if ( pt.getView() == view )
        return pt;
      i++;
    }

    return null;
  }

  public PubJarFile getPubJarFile(JarFile sj) {
    PubJarFile result = null;
    int i, n;

    n = getJarFiles().size();
    i = 0;
    while ( i < n ) {
      PubJarFile pj = (PubJarFile)jarFiles.elementAt(i);
      if ( pj.getJarFile() == sj )
        return pj;
      i++;
    }

    return null;
  }

  public PubStoredStatement getPubStoredStatement(StoredStatementObject stored) {
    PubStoredStatement result = null;
    int i, n;

    n = getStoredStatements().size();
    i = 0;
    while ( i < n ) {
      PubStoredStatement pj = (PubStoredStatement)storedStatements.elementAt(i);
      if ( pj.getStoredStatement() == stored )
        return pj;
      i++;
    }

    return null;
  }

	public void removeNonPublishedItems() {
		// Runs the same pass over all five lists, loading any that are not loaded yet.
		Vector all=getTables();
		removeNonPublishedItems(all);

		all=getViews();
		removeNonPublishedItems(all);

		all=getAliases();
		removeNonPublishedItems(all);

		all=getJarFiles();
		removeNonPublishedItems(all);

		all=getStoredStatements();
		removeNonPublishedItems(all);
	}

	public void removeNonPublishedItems(Vector all) {
		PublicationItem item;
		// Removes items in place. After a removal, both the index and the size step back so that
		// the element that moved into slot i is checked too. Example: included flags [true, false,
		// false, true]. At i=1 the first false is removed, the second false shifts into slot 1 and
		// is removed on the next pass, and two items remain.
		int size=all.size();

		for (int i=0; i<size; i++) {
			item=((PublicationItem)all.elementAt(i));
			if (!item.getIncluded()) {
				all.removeElementAt(i);
				i--;
				size--;
			}
		}
	}

	/**
	 * Does nothing for publications. setStatusSaved reaches the inherited version through super.
	 */
	public void removeDeletedChildren() {
	}

	public Column getNewColumn() {
		// Tries suffixes 1, 2, 3 and so on, and takes the first prefix plus count that no existing
		// parameter name equals, compared case-sensitively. Example: with NEW_PARAMETER1 and
		// NEW_PARAMETER3 present, the result is NEW_PARAMETER2.
		int count=0;
		boolean avail=false;
		String name="";
		Vector columns=getColumns();

		while (!avail) {
			count++;
			name=getNewParameterPrefix() + count;
			avail=true;
			for (int i=0; i<columns.size(); i++) {
				if (((Column)columns.elementAt(i)).getName().equals(name))
					avail=false;
			}
		}

		// The new column is parented, given the publication's status and flagged as a parameter,
		// but not added. Call addParameter to keep it.
		Column item=new Column(name);
		item.setParent(this);
		item.setStatus(getStatus());
		item.isParameter(true);
		return item;
	}

	private String getNewParameterPrefix() {
		if (Settings.getDDLCaseInsensitivity())
			return "NEW_PARAMETER";
		else
			return "New_Parameter";
	}

	public void addParameter(Column item) {
		addColumn(item);
	}

	public void removeParameter(Column item) {
		removeColumn(item);
	}

	public Vector getColumns() {
		return getParameters();
	}

	public Vector getParameters() {
		// Reloads when the columns are null, or when they are empty while a database is set. An
		// empty result therefore triggers a fresh database query on every call. Every column
		// loaded here is flagged as a parameter.
		if ( columns == null || (columns.size() == 0 && database != null) ) {
			columns = database.getColumns(this);
			//One of the items needs to know whether it is a parameter or a column
			Enumeration e=columns.elements();
			while (e.hasMoreElements()) {
				((Column)e.nextElement()).isParameter(true);
			}
		}
		return columns;
	}

	/**
	 * Publications contribute no child save strings.
	 */
	public void addChildrenSaveStrings(Vector result) {
	}

	public void revertChangedStatus() {
		// ensureSavedColumnsStates runs after the inherited revert, so it sees the reverted
		// status.
		super.revertChangedStatus();
		ensureSavedColumnsStates();
	}

	public void setStatusSaved() {
		// The cleanup below runs only when the status after the inherited call equals 1. Deleted
		// items are dropped first, so only the remaining items get marked saved.
		// removeDeletedItems removes an entry only when the removePub method reaches its removal
		// line, which requires isChanged() to be false at that point.
		super.setStatusSaved();
		if (getStatus() == 1) {
			removeDeletedItems();
			super.removeDeletedChildren();
			setAllColumnsSaved();
			setTablesStatusSaved();
			setViewsStatusSaved();
			setAliasesStatusSaved();
			setJarFilesStatusSaved();
			setStoredStatementsStatusSaved();
		}
	}

	private void setTablesStatusSaved() {
		// Calling getTables loads the list if needed, and an empty list is skipped. Each entry is
		// then marked saved in order.
		if (getTables() == null || tables.size() <= 0)
			return;
		for (int i=0; i<tables.size(); i++) {
			((PubTable)tables.elementAt(i)).setStatusSaved();
		}
	}

	private void setViewsStatusSaved() {
		// Same pass as setTablesStatusSaved, for views.
		if (getViews() == null || views.size() <= 0)
			return;
		for (int i=0; i<views.size(); i++) {
			((PubView)views.elementAt(i)).setStatusSaved();
		}
	}

	private void setAliasesStatusSaved() {
		// Same pass as setTablesStatusSaved, for aliases.
		if (getAliases() == null || methodAndWorkAliases.size() <= 0)
			return;
		for (int i=0; i<methodAndWorkAliases.size(); i++) {
			((PublicationAliasNode)methodAndWorkAliases.elementAt(i)).setStatusSaved();
		}
	}

	private void setJarFilesStatusSaved() {
		// Same pass as setTablesStatusSaved, for jar files.
		if (getJarFiles() == null || jarFiles.size() <= 0)
			return;
		for (int i=0; i<jarFiles.size(); i++) {
			((PubJarFile)jarFiles.elementAt(i)).setStatusSaved();
		}
	}

	private void setStoredStatementsStatusSaved() {
		// Same pass as setTablesStatusSaved, for stored statements.
		if (getStoredStatements() == null || storedStatements.size() <= 0)
			return;
		for (int i=0; i<storedStatements.size(); i++) {
			((PubStoredStatement)storedStatements.elementAt(i)).setStatusSaved();
		}
	}

	private void removeDeletedItems() {
		// Each loop steps the index back after a removal, because the following elements shift
		// down one slot. The loops read the list through its getter on every pass, so they see the
		// shortened size.
		DbObject tbl = null;
		for (int i=0; i<getTables().size(); i++) {
			tbl = (PublicationItemBase) getTables().elementAt(i);
			if (tbl.isDeleted()) {
				removePubTable((PubTable) tbl);
				i--;
			}
		}
		for (int i=0; i<getViews().size(); i++) {
			tbl = (PublicationItemBase) getViews().elementAt(i);
			if (tbl.isDeleted()) {
				removePubView((PubView) tbl);
				i--;
			}
		}
		for (int i=0; i<getAliases().size(); i++) {
			tbl = (PublicationItemBase) getAliases().elementAt(i);
			if (tbl.isDeleted()) {
				removePubAlias((PublicationAliasNode) tbl);
				i--;
			}
		}
		for (int i=0; i<getJarFiles().size(); i++) {
			tbl = (PublicationItemBase) getJarFiles().elementAt(i);
			if (tbl.isDeleted()) {
				removePubJarFile((PubJarFile) tbl);
				i--;
			}
		}
		for (int i=0; i<getStoredStatements().size(); i++) {
			tbl = (PublicationItemBase) getStoredStatements().elementAt(i);
			if (tbl.isDeleted()) {
				removePubStoredStatement((PubStoredStatement) tbl);
				i--;
			}
		}
	}

	public boolean hasChangedOrDeletedItems() {
		// Each helper builds a full vector only to test its size, and the checks stop at the first
		// non-empty one. getCreateString uses the result to decide whether an ALTER has anything
		// to say.
		if ((getChangedTables().size() > 0 ) ||
		    (getDeletedTables().size() > 0 ) ||
		    (getChangedViews().size() > 0 ) ||
		    (getDeletedViews().size() > 0 ) ||
		    (getChangedAliases().size() > 0 ) ||
		    (getDeletedAliases().size() > 0 ) ||
		    (getChangedJarFiles().size() > 0 ) ||
		    (getDeletedJarFiles().size() > 0 ) ||
		    (getChangedStoredStatements().size() > 0 ) ||
		    (getDeletedStoredStatements().size() > 0 ))
			return true;
		else
			return false;
	}

	/**
	 * Collects the entries whose own status reports changed. The helpers below do the same for
	 * deleted status and for the other four lists.
	 */
	private Vector getChangedTables() {
		DbObject obj = null;
		Vector changeItems = new Vector();
		for (int i=0; i<getTables().size(); i++) {
			obj = (PubTable) getTables().elementAt(i);
			if (obj.isChanged())
				changeItems.addElement(obj);
		}
		return changeItems;
	}

	private Vector getDeletedTables() {
		DbObject obj = null;
		Vector changeItems = new Vector();
		for (int i=0; i<getTables().size(); i++) {
			obj = (PubTable) getTables().elementAt(i);
			if (obj.isDeleted()) {
				changeItems.addElement(obj);
			}
		}
		return changeItems;
	}

	private Vector getChangedViews() {
		DbObject obj = null;
		Vector changeItems = new Vector();
		for (int i=0; i<getViews().size(); i++) {
			obj = (PubView) getViews().elementAt(i);
			if (obj.isChanged())
				changeItems.addElement(obj);
		}
		return changeItems;
	}

	private Vector getDeletedViews() {
		DbObject obj = null;
		Vector changeItems = new Vector();
		for (int i=0; i<getViews().size(); i++) {
			obj = (PubView) getViews().elementAt(i);
			if (obj.isDeleted())
				changeItems.addElement(obj);
		}
		return changeItems;
	}

	private Vector getChangedAliases() {
		DbObject obj = null;
		Vector changeItems = new Vector();
		for (int i=0; i<getAliases().size(); i++) {
			obj = (PublicationAliasNode) getAliases().elementAt(i);
			if (obj.isChanged())
				changeItems.addElement(obj);
		}
		return changeItems;
	}

	private Vector getDeletedAliases() {
		DbObject obj = null;
		Vector changeItems = new Vector();
		for (int i=0; i<getAliases().size(); i++) {
			obj = (PublicationAliasNode) getAliases().elementAt(i);
			if (obj.isDeleted())
				changeItems.addElement(obj);
		}
		return changeItems;
	}

	private Vector getChangedJarFiles() {
		DbObject obj = null;
		Vector changeItems = new Vector();
		for (int i=0; i<getJarFiles().size(); i++) {
			obj = (PubJarFile) getJarFiles().elementAt(i);
			if (obj.isChanged())
				changeItems.addElement(obj);
		}
		return changeItems;
	}

	private Vector getDeletedJarFiles() {
		DbObject obj = null;
		Vector changeItems = new Vector();
		for (int i=0; i<getJarFiles().size(); i++) {
			obj = (PubJarFile) getJarFiles().elementAt(i);
			if (obj.isDeleted())
				changeItems.addElement(obj);
		}
		return changeItems;
	}

	private Vector getChangedStoredStatements() {
		DbObject obj = null;
		Vector changeItems = new Vector();
		for (int i=0; i<getStoredStatements().size(); i++) {
			obj = (PubStoredStatement) getStoredStatements().elementAt(i);
			if (obj.isChanged())
				changeItems.addElement(obj);
		}
		return changeItems;
	}

	private Vector getDeletedStoredStatements() {
		DbObject obj = null;
		Vector changeItems = new Vector();
		for (int i=0; i<getStoredStatements().size(); i++) {
			obj = (PubStoredStatement) getStoredStatements().elementAt(i);
			if (obj.isDeleted())
				changeItems.addElement(obj);
		}
		return changeItems;
	}

	// Vector.contains() alone is too strict in this context: two objects could
	// arguably be considered equal if they both refer to the same database object.
	public boolean hasTable(Table t) {

		//first do a vanilla search
		if (getTables().contains(t))
			return true;

		// Reached when the plain vector search misses. An entry then matches when its Table is the
		// same object or has an equal name, compared case-sensitively and without the schema.
		DbObject table = null;
		DbObject added = null;
		for (int i=0; i<tables.size(); i++) {
			table = ((PubTable) tables.elementAt(i)).getTable();
			if (table == t) {
				return true;
			}
			else if (table.getName().equals(t.getName())) {
				return true;
			}
		}
		return false;
	}

	public void addItem(PublicationItemBase item) {
		// Inserts or replaces by the identity of the underlying object. An entry for the same
		// Table is replaced in place, keeping its position; otherwise the item is appended.
		// Example: with entries for T1 and T2, a new entry for T2 replaces slot 1, and one for T3
		// becomes slot 2. Items of any other type are ignored.
		if (item instanceof PubTable) {
			// Creating the vector here counts as loaded, so getTables will not call the database
			// loader for this list afterwards.
			if (tables == null) {
				tables = new Vector();
				tables.addElement(item);
			}
			else {
				DbObject table = ((PubTable)item).getTable();
				DbObject found = null;
				for (int i=0; i< tables.size(); i++) {
					found = ((PubTable)tables.elementAt(i)).getTable();
					if (table == found) {
						tables.removeElementAt(i);
						tables.insertElementAt(item, i);
						return;
					}
				}
				tables.addElement(item);
			}
		}
		else if (item instanceof PubView) {
			// Same replace-or-append rule for views, matched by View identity. A vector created
			// here also stops getViews from loading.
			if (views == null) {
				views = new Vector();
				views.addElement(item);
			}
			else {
				View view = ((PubView)item).getView();
				View found = null;
				for (int i=0; i< views.size(); i++) {
					found = ((PubView)views.elementAt(i)).getView();
					if (view == found) {
						views.removeElementAt(i);
						views.insertElementAt(item, i);
						return;
					}
				}
				views.addElement(item);
			}
		}
		else if (item instanceof PublicationAliasNode) {
			// Same replace-or-append rule for aliases, matched by Alias identity.
			if (methodAndWorkAliases == null) {
				methodAndWorkAliases = new Vector();
				methodAndWorkAliases.addElement(item);
			}
			else {
				Alias alias = ((PublicationAliasNode)item).getAlias();
				Alias found = null;
				for (int i=0; i< methodAndWorkAliases.size(); i++) {
					found = ((PublicationAliasNode)methodAndWorkAliases.elementAt(i)).getAlias();
					if (alias == found) {
						methodAndWorkAliases.removeElementAt(i);
						methodAndWorkAliases.insertElementAt(item, i);
						return;
					}
				}
				methodAndWorkAliases.addElement(item);
			}
		}
		else if (item instanceof PubJarFile) {
			// Same replace-or-append rule for jar files, matched by JarFile identity.
			if (jarFiles == null) {
				jarFiles = new Vector();
				jarFiles.addElement(item);
			}
			else {
				JarFile jarFile = ((PubJarFile)item).getJarFile();
				JarFile found = null;
				for (int i=0; i< jarFiles.size(); i++) {
					found = ((PubJarFile)jarFiles.elementAt(i)).getJarFile();
					if (jarFile == found) {
						jarFiles.removeElementAt(i);
						jarFiles.insertElementAt(item, i);
						return;
					}
				}
				jarFiles.addElement(item);
			}
		}
		else if (item instanceof PubStoredStatement) {
			// Same replace-or-append rule for stored statements, matched by StoredStatementObject
			// identity.
			if (storedStatements == null) {
				storedStatements = new Vector();
				storedStatements.addElement(item);
			}
			else {
				StoredStatementObject storedStatement = ((PubStoredStatement)item).getStoredStatement();
				StoredStatementObject found = null;
				for (int i=0; i< storedStatements.size(); i++) {
				    found = ((PubStoredStatement)storedStatements.elementAt(i)).getStoredStatement();
					if (storedStatement == found) {
						storedStatements.removeElementAt(i);
						storedStatements.insertElementAt(item, i);
						return;
					}
				}
				storedStatements.addElement(item);
			}
		}
	}
	
  public void clearAllItemsVectors () {
    // Afterwards, each getter reloads its list from the database on its next access.
    initialize();
  }
}
