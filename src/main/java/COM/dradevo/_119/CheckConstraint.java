/*
 * Models a table check constraint that turns its definition into ALTER TABLE add and drop
 * statements. It is built empty, by name, or from a ResultRow carrying ids, names, column
 * positions and the stored definition. When a table is given, setTableFromCheck attaches the
 * check: it takes the table's id as its own and registers itself with the table. getColumns turns
 * the stored column positions into columns through the table. Both referencedColumns and table
 * must therefore be set first, and only the row constructor sets referencedColumns.
 */
package COM.dradevo._119;

import COM.dradevo._33.ColumnReference;

import java.util.Vector;

public class CheckConstraint extends SchemaObject
{
   public Table table;
   String definition;
   int [] referencedColumns;

  public CheckConstraint()
  {
    super();
    id = "0";
    name = "New_Check";
  }
  public CheckConstraint( String s )
  {
    this();
    name = s;
  }

  /**
   * If the definition has no '(' the first substring keeps the whole text. If it has no ')' the
   * second substring throws StringIndexOutOfBoundsException.
   */
  public CheckConstraint( ResultRow row, Table t )
  {
    String _definition;
    setId( (String) row.getObject( "tableid" ) );
    setName( (String) row.getObject( "constraintName" ) );
    referencedColumns =
       ( (ColumnReference) row.getObject( "referencedColumns" ) ).
        getReferencedColumnPositions();
    // strip the outer parentheses of the stored check definition
    _definition =  (String)row.getObject("checkDefinition");
    // Only the first '(' and the last ')' are cut, so '((a > 0))' becomes '(a > 0))' here and then
    // '(a > 0)' on the next line.
    _definition = _definition.substring( _definition.indexOf("(")+1);
    _definition = _definition.substring( 0, _definition.lastIndexOf(")"));
    setDefinition( _definition );
    // With a null table the check stays unattached and its database unset, so setTable or
    // setParent must run before getColumns or the statement builders.
    if ( t != null )
    {
      setTableFromCheck( t );
      setDatabase( t.getDatabase() );
    }
    setSchemaId( (String) row.getObject( "schemaid" ) );
    setSchemaName( (String) row.getObject( "schemaName" ) );
  }
 public void setParent( DbObject parent )
   {
      table = (Table)parent;
   }
   public Vector getColumns()
   {
     Vector v = new Vector();
     // Each position goes straight to table.getColumn, in stored order. referencedColumns is null
     // unless the row constructor ran.
     for( int i = 0; i < referencedColumns.length; i ++ )
     {
       int b = referencedColumns[i];
      v.addElement(table.getColumn(b));
     }
      return v;
   }

  /**
   * referencedColumns is not copied. The status goes through setStatus, which merges with the
   * target's current status rather than overwriting it.
   */
  public void copyTo( CheckConstraint check )
  {
    check.setStatus( getStatus() );
    check.setId( getId() );
    check.setName( getName() );
    check.setSchemaId( getSchemaId() );
    check.setSchemaName( getSchemaName() );
    check.setDefinition( getDefinition() );
    check.setDatabase( getDatabase() );
    check.setTable( getTable() );
  }

   public static CheckConstraint EXAMPLECHECK( int i )
   {
      CheckConstraint check = new CheckConstraint();
      check.setName( new StringBuffer( "Check " ).append( i ).toString() );
      return check;
   }

   public Vector getAutoTextChildren()
   {
      Vector v = new Vector();
      v.addElement( getCheckColumnsGroup() );
      v.addElement( getKeyWordGroup() );
      return v;
   }

   public Vector getChildren()
   {
      return new Vector();
   }

   /**
    * Unlike setTable, this also replaces this check's id with the table id and adds the check to
    * the table's checks.
    */
   public void setTableFromCheck( Table tableParam )
   {
      table = tableParam;
      id = table.getId();
      table.addCheck( this );
   }

   public Table getTable()
   {
      return table;
   }

   public Vector getTableColumns()
   {
      return table.getColumns();
   }

   public DomainGroup getCheckColumnsGroup()
   {
      return new CheckColumnsGroup( this );
   }

   public void setTable( Table tableParam )
   {
      table = tableParam;
      database = table.getDatabase();
   }

   public String getDefinition()
   {
      return definition;
   }

   public void setDefinition( String definitionParam )
   {
      definition = definitionParam;
   }



   public String getDropString()
   {
     // An unnamed check yields an empty string rather than null, and DbObject.addDropString
     // appends any non-null value, so the empty string still enters the save list.
     if(getName()==null||getName().trim().length()==0) return "";
      return new StringBuffer( "ALTER TABLE " ).append(
         getTable().getDelimitedNameWithSchema() ).append(
            "\n   DROP CONSTRAINT " ).append( getDelimitedNameWithSchema() )
            .toString();
   }


   public String getCreateString()
   {
     if(getName()==null||getName().trim().length()==0) return "";
     // A name and a non-blank definition are both required. Otherwise the result is an empty
     // string.
     if(getDefinition()==null||getDefinition().trim().length()==0) return "";
      // For table T, check C and definition 'a > 0 ', this yields 'ALTER TABLE T', 'ADD CONSTRAINT
      // C' and 'CHECK (a > 0)' on three lines. The trimmed definition is rewrapped in the
      // parentheses the row constructor stripped.
      return new StringBuffer( "ALTER TABLE " ).append(
         getTable().getDelimitedNameWithSchema() ).append(
            "\n   ADD CONSTRAINT " ).append( getDelimitedNameWithSchema() )
            .append( "\n   CHECK (" ).append( getDefinition().trim() ).append(
               ")" ).toString();
   }

   public String getStatements()
   {
      return new StringBuffer( String.valueOf( getCreateString() ) ).append( '\n' ).append(
         '\n' ).append( getDropString() ).toString();
   }

   public DomainPopupMenu getMenu()
   {
      return new CheckPopupMenu( this );
   }

   public DbObject getTreeGroup()
   {
      return getTable();
   }

}
