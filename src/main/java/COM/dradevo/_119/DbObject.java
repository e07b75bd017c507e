/*
 * Base class for schema objects, holding a name, an id, an edit status and publication flags, with
 * default hooks that subclasses override. Saving walks the tree depth first. addSaveStrings
 * gathers each child's statements, lets the subclass prune deleted children, then adds this
 * object's create string when it is added or changed, or its drop string when it is deleted.
 * getDelimitedName decides whether an identifier may be written bare or must be double-quoted,
 * using a shared keyword table whose first slot is filled once from the session's dialect.
 * Auto-text popup menus are built recursively from getAutoTextChildren.
 */
package COM.dradevo._119;

import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class DbObject implements Serializable
{
   public String name;
   public String id;
   /**
    * The status constants rise from SAVED to UNADDED, and setStatus keeps the larger value, so a
    * later state usually overrides an earlier one.
    */
   public int status = ADDED;
   public Vector addedChildren = new Vector();
   public Vector deletedChilren = new Vector();
   public static final int SAVED=1,ADDED=2,CHANGED=3,DELETED=4,UNADDED=5;
   boolean valid = true;
	boolean isPublished = false;
	boolean addToPub = false;
	boolean deleteFromPub = false;

   /**
    * Each entry is wrapped in commas so that searching for ',NAME,' matches whole words only. Slot
    * 0 stays null until getDelimitedName fills it.
    */
   public static String[] SQLKeywords = {
      null,
         ",ABSOLUTE,ACTION,ADD,ALL,ALLOCATE,ALTER,AND,ANY,ARE,AS,ASC,",
         ",ASSERTION,AT,AUTHORIZATION,AVG,",
         ",BEGIN,BETWEEN,BIT,BIT_LENGTH,BOTH,BY,",
         ",CASCADE,CASCADED,CASE,CAST,CATALOG,CHAR,CHARACTER,CHAR_LENGTH,",
         ",CHARACTER_LENGTH,CHECK,CLOSE,COALESCE,COLLATE,COLLATION,",
         ",COLUMN,COMMIT,CONNECT,CONNECTION,CONSTRAINT,CONSTRAINTS,CONTINUE,",
         ",CONVERT,CORRESPONDING,COUNT,CREATE,CROSS,CURRENT,",
         ",CURRENT_DATE,CURRENT_TIME,CURRENT_TIMESTAMP,CURRENT_USER,CURSOR,",
         ",DATE,DAY,DEALLOCATE,DEC,DECIMAL,DECLARE,DEFAULT,DEFERRABLE,",
         ",DEFERRED,DELETE,DESC,DESCRIBE,DESCRIPTOR,DIAGNOSTICS,",
         ",DISCONNECT,DISTINCT,DOMAIN,DOUBLE,DROP,",
         ",ELSE,END,END-EXEC,ESCAPE,EXCEPT,EXCEPTION,",
         ",EXEC,EXECUTE,EXISTS,",
         ",EXTERNAL,EXTRACT,",
         ",FALSE,FETCH,FIRST,FLOAT,FOR,FOREIGN,FOUND,FROM,FULL,",
         ",GET,GLOBAL,GO,GOTO,GRANT,GROUP,",
         ",HAVING,HOUR,",
         ",IDENTITY,IMMEDIATE,IN,INDICATOR,INITIALLY,INNER,INPUT,",
         ",INSENSITIVE,INSERT,INT,INTEGER,INTERSECT,INTERVAL,INTO,IS,",
         ",ISOLATION,JOIN,KEY,",
         ",LANGUAGE,LAST,LEADING,LEFT,LEVEL,LIKE,LOCAL,LOWER,",
         ",MATCH,MAX,MIN,MINUTE,MODULE,MONTH,",
         ",NAMES,NATIONAL,NATURAL,NCHAR,NEXT,NO,NOT,NULL,",
         ",NULLIF,NUMERIC,",
         ",OCTET_LENGTH,OF,ON,ONLY,OPEN,OPTION,OR,",
         ",ORDER,OUTER,OUTPUT,OVERLAPS,",
         ",PAD,PARTIAL,POSITION,PRECISION,PREPARE,PRESERVE,PRIMARY,",
         ",PRIOR,PRIVILEGES,PROCEDURE,PUBLIC,",
         ",READ,REAL,REFERENCES,RELATIVE,RESTRICT,REVOKE,RIGHT,ROLLBACK," +
            "ROWS,",
         ",SCHEMA,SCROLL,SECOND,SECTION,SELECT,SESSION,SESSION_USER,SET,",
         ",SIZE,SMALLINT,SOME,SPACE,SQL,SQLCODE,SQLERROR,SQLSTATE,",
         ",SUBSTRING,SUM,SYSTEM_USER,",
         ",TABLE,TEMPORARY,THEN,TIME,TIMESTAMP,TIMEZONE_HOUR,TIMEZONE_MINUTE,",
         ",TO,TRAILING,TRANSACTION,TRANSLATE,TRANSLATION,TRIM,TRUE,",
         ",UNION,UNIQUE,UNKNOWN,UPDATE,UPPER,USAGE,USER,USING,",
         ",VALUE,VALUES,VARCHAR,VARYING,VIEW,",
         ",WHEN,WHENEVER,WHERE,WITH,WORK,WRITE,",
         ",YEAR,ZONE,"
   };

  public DbObject()
  {
    ;
  }
  public DbObject( String s )
  {
    name = s;
  }
  public void copyTo( DbObject dbo )
  {
    dbo.setId( getId() );
    dbo.setName( getName() );
    dbo.setStatus( getStatus() );
  }
  /**
   * Hook for subclasses to remove children marked as deleted; called after
   * the children's save strings and before this object's own save string
   * are added.*/
  public void removeDeletedChildren(){}

  public DomainGroup getKeyWordGroup()
  {
    return new KeyWordsCategory( this );
  }
  public Database getDatabase()
  {
    return null;
  }
  /**
   * Children are handled before their parent. SAVED and UNADDED objects add no statement of their
   * own, and DELETED falls through to an empty default.
   */
  public void addSaveStrings( Vector v )
  {
    addChildrenSaveStrings( v );
    removeDeletedChildren();
    switch ( status )
    {
      case ADDED:
        addCreateString( v );
        break;
      case CHANGED:
        addCreateString( v );
        break;
      case DELETED:
        addDropString( v );
      default:
    }
  }
  protected void addCreateString ( Vector v )
  {
    if ( getCreateString() != null ) v.addElement( getCreateString() );
  };
  protected void addDropString ( Vector v )
  {
    if ( getDropString() != null ) v.addElement( getDropString() );
  };
  public String getDropString()
  {
    return null;
  };
  public String getCreateString()
  {
    return null;
  };

  public DomainPopupMenu getMenu()
  {
    return null;
  }

 /**
	 * get an auto text popup menu for this object.
	 */
	public JPopupMenu getAutoTextPopup(ActionListener actionListener)
	{
		JPopupMenu menu = new JPopupMenu();
		Enumeration e = getAutoTextChildren().elements();
		while (e.hasMoreElements())
		{
			DbObject child = (DbObject) e.nextElement();
			menu.add(child.getAutoTextItem(actionListener));
		}
		return menu;
	}

	/**
	 * A leaf becomes a single item wired to the listener. An object with children becomes a
	 * submenu with one entry per child, each carrying the child's getAutoTextAction as its action
	 * command. Unless the object is a DomainGroup, the submenu is headed by a selectable item and
	 * separator for the object itself.
	 */
	public JMenuItem getAutoTextItem(ActionListener listener)
	{
		if (getAutoTextChildren().size() == 0)
		{
			JMenuItem mi = new JMenuItem(getName());
			mi.addActionListener(listener);
			return mi;
		}
		else
		{
			JMenu menu = new JMenu(getName());
			if (!(this instanceof DomainGroup))
			{
				JMenuItem mi = new JMenuItem(getName());
				mi.addActionListener(listener);
				menu.add(mi);
				menu.addSeparator();
			}
			Enumeration e = getAutoTextChildren().elements();
			while (e.hasMoreElements())
			{
				DbObject child = (DbObject) e.nextElement();
				JMenuItem mi = child.getAutoTextItem(listener);
				mi.setActionCommand(child.getAutoTextAction());
				menu.add(mi);
			}
			return menu;

		}
	}

	public Vector getAutoTextChildren()
	{
		return new Vector();
	}

	public String getAutoTextAction()
	{
		return getName();
	}

  public String getStatements()
  {
    // Null create or drop strings appear as the text 'null', through String.valueOf and
    // StringBuffer.append respectively.
    return new StringBuffer( String.valueOf( getCreateString() ) ).append( '\n' ).append( '\n' )
        .append( getDropString() ).toString();
  }

  public boolean isNotAdded()
  {
    return status != ADDED;
  }

  public boolean isNew()
  {
    return isAdded();
  }

  public boolean isAdded()
  {
    return status == ADDED;
  }

  public boolean isSaved()
  {
    return status == SAVED;
  }

  public boolean isDeleted()
  {
    return status == DELETED;
  }

  public boolean isUnadded()
  {
    return status == UNADDED;
  }

  public void initialize()
  {
    ;
  }

  public void addChildrenSaveStrings( Vector v )
  {
    Enumeration e = getChildren().elements();
    while ( e.hasMoreElements() ) ( (DbObject) e.nextElement() )
        .addSaveStrings( v );
  }

  public Vector getChildren()
  {
    return new Vector();
  }


  public String getName()
  {
    return name;
  }

  public String getUpperCaseName()
  {
    return getName().toUpperCase();
  }

  public String getDelimitedName( DatabaseSession sqlDialect )
  {
    return getDelimitedName( name, sqlDialect );
  }

  /**
   * A name is returned bare only when it is all uppercase, starts with A–Z, continues with A–Z,
   * digits or underscores, and matches no keyword. Anything else is wrapped in double quotes, with
   * each embedded quote doubled. So ORDER_ID stays bare, ORDER gives "ORDER", Order gives "Order",
   * and a"b gives "a""b".
   */
  public static String getDelimitedName( String s, DatabaseSession sqlDialect )
  {
    char[] chars = s.toCharArray();
    if ( s.toUpperCase().equals( s ) )
    {
      boolean underscores = true;
      for ( int i = 0; i < chars.length;i++ )
      {
        char tmp;
        // A character fails if it is outside A–Z and is either the first character or neither an
        // underscore nor a digit.
        if ( ( (tmp = chars[i]) < 'A' || tmp > 'Z' )
            && ( i == 0 || ( tmp != '_' && ( tmp < '0' || tmp > '9' ) ) ) )
        {
          underscores = false;
          break;
        }
      }
      if ( underscores )
      {
        // The dialect's keywords are cached in the static array on first use, so later calls
        // ignore sqlDialect for keyword lookup.
        if ( SQLKeywords[0] == null )
        {
          SQLKeywords[0] = new StringBuffer( String.valueOf( sqlDialect.getSQLKeywords() ) )
              .append( "," ).toString();
        }
        for ( int i = 0; i < SQLKeywords.length;i++ )
        {
          if ( SQLKeywords[i].indexOf( new StringBuffer(",").append(
              s.toUpperCase() ).append(",").toString() ) >= 0 )
          {
            underscores = false;
            break;
          }
        }
      }
      if ( underscores )
      {
        return s;
      }
    }
    StringBuffer sb = new StringBuffer();
    sb.append( '"' );
    for ( int i = 0; i < chars.length;i++ )
    {
      char tmp;
      sb.append( (tmp = chars[i]) );
      if ( tmp == '"' )
        sb.append( '"' );
    }
    sb.append( '"' );
    return sb.toString();
  }

  public void setName( String nameParam )
  {
    // nameParam is dereferenced here, so a null name throws NullPointerException.
    if ( nameParam.equals( name ) )
    {
      return;
    }
    name = nameParam;
  }

  public String getId()
  {
    return id;
  }

  public void setId( String idParam )
  {
    // This compares references, not contents, and either way the field ends up holding idParam.
    if ( idParam == id )
    {
      return;
    }
    id = idParam;

  }

  /**
   * Builds a rows-by-2 grid in which both cells of row i hold child i.
   */
  public Object[][] getChildrenMatrix()
  {
    Vector v = getChildren();
    int columns = 2;
    int rows = v.size();
    Object[][] o = new Object[rows][columns];
    for ( int i = 0; i < rows;i++ )
    {
      for ( int j = 0; j < columns;j++ )
      {
        o[i][j] = v.elementAt( i );
      }
    }
    return o;
  }

  public int getStatus()
  {
    return status;
  }

  /**
   * SAVED resets the status outright. Deleting an ADDED object yields UNADDED, and otherwise the
   * larger value wins. Traced: ADDED then DELETED gives UNADDED (max of 5 and 4). CHANGED then
   * DELETED gives DELETED (max of 3 and 4). CHANGED then SAVED gives SAVED. UNADDED then CHANGED
   * stays UNADDED.
   */
  public void setStatus( int param )
  {
    if ( param == SAVED )
      status = SAVED;
    if ( param == DELETED && status == ADDED )
      status = UNADDED;
    else if ( param == DELETED && status == SAVED )
      status = DELETED;

    status = Math.max( status, param );
  }
  public void setStatusSaved()
  {
    setStatus(SAVED);
  }
  public void setStatusDeleted()
  {
    setStatus(DELETED);
  }


  public DbObject getTreeGroup()
  {
    return null;
  }
  public boolean isValid()
  {
    return valid;
  }
  public void setValid( boolean aValid )
  {
    valid = aValid;
  }

  public String toString()
  {
    return getName();
  }
  public boolean takesParameters()
  {
    return false;
  }

  public String getQueryText()
	{
		return "";
	}
	public boolean isPublished()
	{
		return isPublished;
	}
	public void setPublishState(boolean val)
	{
		isPublished = val;
	}
	/**
	* Clears all publication flags of this object.
	*/
	public void resetPublished()
	{
		isPublished = false;
		addToPub = false;
		deleteFromPub = false; 
	}
	public boolean isFullyPublished()
	{
		return isPublished();
	}
	public boolean isPartiallyPublished()
	{
		return isPublished();
	}
	public boolean isPublishable()
	{
		return true;
	}

	private int savedStatus = ADDED;
	/**
	 * Records the status only on the first change, so repeated calls keep the original value for
	 * revertChangedStatus. A DELETED or UNADDED object stays as it is, because setStatus keeps the
	 * maximum.
	 */
	public void setStatusChanged()
	{
		if(getStatus() != CHANGED)
		{
			savedStatus = getStatus();
			setStatus(CHANGED);
		}
	}
	public void revertChangedStatus()
	{
		if(isChanged())
		{
			// This assigns directly, bypassing setStatus's maximum rule, so the status can move
			// back down.
			status = savedStatus;
		}
	}
	public boolean isChanged()
	{
		return getStatus()==CHANGED;
	}
	/**
	 * Drops every child that is not SAVED from the vector getChildren returns. The i-- re-examines
	 * the element that shifts into the freed slot. The base getChildren returns a new vector on
	 * each call, so this changes stored children only where a subclass returns its own list.
	 */
	protected void ensureSavedChildrenStates()
	{
		Vector ch = getChildren();
		if (ch != null && ch.size() != 0)
		{
			Object obj = null;
			for(int i=0; i < ch.size(); i ++)
			{
				if(!((DbObject)ch.elementAt(i)).isSaved())
				{
					ch.removeElementAt(i--);
				}
			}
		}
	}
	public Publication getPublication()
	{
		return null;
	}
};
