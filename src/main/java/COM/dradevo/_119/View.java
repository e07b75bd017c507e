/*
 * View node that holds a name, schema, definition and query text and builds CREATE VIEW and DROP
 * VIEW statements from them. The definition is fetched from the database on first request and
 * cached in def. For a view still being added the query comes from the query field, otherwise from
 * the definition.
 */
package COM.dradevo._119;

public class View extends TableNode
{
	public String def;
	public String query;

	public View()
	{
		id = "0";
		name = "New_View";
		schemaName = "APP";
	}

	public View( String aName )
	{
		this();
		name = aName;
	}

	/**
	* Returns the view definition, loading it from the database when not yet known.
	*/
	public String getDefinition()
	{
		if ( def == null )
		{
			def = getDatabase().getViewDefinition( this );
		}
		return def;
	}

	public void setDefinition( String aDef )
	{
		def = aDef;
	}

	/**
	* Creator.
	*
	* @param	aTableData	Holds the values that make up the view
	*/
	public View( ResultRow aTableData )
	{
		setId( ( String ) aTableData.getObject( "tableid" ) );
		setName( ( String ) aTableData.getObject( "tableName" ) );
		setDefinition( ( String ) aTableData.getObject( "viewdefinition" ) );
		setSchemaName( ( String ) aTableData.getObject( "schemaName" ) );
	}

	public DomainPopupMenu getMenu()
	{
		ViewPopupMenu popupMenu = new ViewPopupMenu( this );
		return popupMenu;
	}

	public DbObject getTreeGroup()
	{
		return getDatabase();
	}

	public String getStatements()
	{
		String statement = getCreateString() + "\n" + "\n" + getDropString();
		return statement;
	}

	public String getCreateString()
	{
		// With name "V1" and query " SELECT 1 ", this gives "CREATE VIEW " plus the delimited
		// name, a newline, and "   AS SELECT 1"; a null or blank name or query gives "".
		if ( ( getName() == null ) || ( getQueryText() == null ) ||
		        ( getName().trim().length() ) == 0 ||
		        ( getQueryText().trim().length() == 0 ) )
		{
			return "";
		}

		return "CREATE VIEW " + getDelimitedNameWithSchema() + "\n" +
		       "   AS " + getQueryText().trim();
	}

	public String getDropString()
	{
		if ( ( getName() == null ) || ( getName().trim().length() == 0 ) )
		{
			return "";
		}

		return "DROP VIEW " + getDelimitedNameWithSchema();
	}

	public void setQueryText( String aQuery )
	{
		query = aQuery;
	}

	/**
	* Returns the query of a new view, or the part of the definition after " AS ".
	*/
	public String getQueryText()
	{
		if ( isAdded() )
		{
			if ( query == null )
			{
				return "";
			}
			else
			{
				return query;
			}
		}

		if ( getDefinition() == null )
		{
			return "";
		}

		// Upper-casing only finds the offset; the text is cut from def as stored. For "create view
		// V as select * from T", begin is 13 and the result is "select * from T".
		int begin = def.toUpperCase().indexOf( " AS " );
		if ( begin < 0 )
		{
			return def;
		}
		return def.substring( begin + 4 );

	}
}
