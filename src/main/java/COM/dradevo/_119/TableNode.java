package COM.dradevo._119;

import java.util.Enumeration;
import java.util.Vector;

/**
 * TableNode
 */
public class TableNode extends SchemaObject {
	Vector columns = new Vector();
	
	/**
	 * Constructor
	 */
	public TableNode() {}
	
	public Vector getAutoTextChildren() {
		return getColumns();
	}
	
	/**
	 * @return the column nodes
	 */
	public Vector getColumns() {
		// An empty vector counts as not yet loaded, so a table with no columns asks the database
		// again on every call.
		if (columns == null || (columns.size() == 0 && database != null))
			columns = database.getColumns(this);
			
		return columns;
	}
	
	/**
	 * @see Node.getChildren
	 * 
	 * @return Vector.  the children objects
	 */
	public Vector getChildren() {
		return getColumns();
	}
	
	/**
	 * @return true if any of the columns have classes and false otherwise
	 */
	public boolean hasTypeClass() {
		Enumeration e = getColumns().elements();
		while (e.hasMoreElements()) {
			Column column = (Column)e.nextElement();
			if (column.hasTypeClass()) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * @return true if any of the columns have bit varying and false otherwise
	 */
	public boolean hasBitVarying() {
		Enumeration e = getColumns().elements();
		while (e.hasMoreElements()) {
			Column column = (Column)e.nextElement();
			if (column.hasBitOrBitVarying()) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * @return true if any of the columns have dates and false otherwise
	 */
	public boolean hasDate() {
		Enumeration e = getColumns().elements();
		while (e.hasMoreElements()) {
			Column column = (Column)e.nextElement();
			if (column.hasDate()) {
				return true;
			}
		}
		
		return false;
	}
	
   /**
	* @return the Vector of columns with classes
	*/
	public Vector getTypeClassNumbers() {
		Vector v = new Vector();
		Enumeration e = getColumns().elements();
		while (e.hasMoreElements()) {
			Column column = (Column)e.nextElement();
			if (column.hasTypeClass()) {
				v.addElement(column);
			}
		}
		
		return v;
	}
	
   /**
    * @return the Vector of columns with dates
    */
	public Vector getDateNumbers() {
		Vector v = new Vector();
		Enumeration e = getColumns().elements();
		while (e.hasMoreElements()) {
			Column column = (Column)e.nextElement();
			if (column.hasDate()) {
				v.addElement(column);
			}
		}
		
		return v;
	}
	
	/**
	 * @return the Vector of columns with bit varying
	 */
	public Vector getBitVaryingNumbers() {
		Vector v = new Vector();
		Enumeration e = getColumns().elements();
		while (e.hasMoreElements()) {
			Column column = (Column)e.nextElement();
			if (column.hasBitOrBitVarying()) {
				v.addElement(column);
			}
		}
		
		return v;
	}

	/**
	 * Matches on getColumnNumber, not on position in the list. Returns null if no column matches.
	 */
	public Column getColumn( int tableNumber )
	{
		Column columnNode = null;
		Enumeration e = getColumns().elements();

		while( e.hasMoreElements() )
		{
			columnNode = (Column) e.nextElement();

			if( columnNode.getColumnNumber() == tableNumber )
				return columnNode;
		} // end while more elements in enumeration

		return null;
	}
	
	/**
	* @return the Vector of ColumnObjects for the column numbers
	*/
	public Vector getColumnObjects( int[] columnNumbers )
	{
		// The result follows the order of columnNumbers. Numbers with no column are skipped, and a
		// number given twice is added twice.
		Vector tableColumnObjects = getColumns();
		Vector columnObjects = new Vector();
		int i = 0, j = 0;

		for(i = 0; i < columnNumbers.length; i++)
		{
			for(j = 0; j < tableColumnObjects.size(); j++)
			{
				if(((Column)tableColumnObjects.elementAt(j)).getColumnNumber() ==
						columnNumbers[i])
				{
					// NOTEE: PRESERVE THE ORDER OF COLUMNS!
					columnObjects.addElement(tableColumnObjects.elementAt(j));
					break;
				}
			}
		}
		return columnObjects;
	}
	
	/**
	 * Uses the columns field directly, so it never triggers a load. Example: with five columns,
	 * index 1 and saved columns at 1 and 3, this returns 4. If none at or after index is saved, it
	 * returns index.
	 */
	public int findProperAddPosition(int index)
        {
            if( index >= columns.size() )
                return columns.size();

            // look for the last saved column at or after the index
            int lastSavedColumnIdx = -1;
            Column tempColumn = null;
            for (int i = index; i < columns.size(); i++)
                if( ((Column)columns.elementAt(i)).isSaved() )
                    lastSavedColumnIdx = i;

            if( lastSavedColumnIdx >= 0 )
                return (lastSavedColumnIdx + 1);

            return index;
        }


	/**
	 * @param column ColumnNode
	 * @param idx the position to insert the column at
	 */
	public void addColumn(Column column, int idx) {
		// A column already present (by equals) is ignored, and its holder is left unchanged.
		for (int j = 0; j < columns.size(); j++) {
			if (((Column)columns.elementAt(j)).equals(column))
				return;
		}

		column.setColumnHolder(this);

		// idx must be between 0 and size; insertElementAt throws for larger values.
		if( idx == columns.size() )
			columns.addElement(column);
		else
			columns.insertElementAt(column, idx);
	}

	public void addColumn(Column column) {
		addColumn(column, columns.size());
	}

	public void addChild(DbObject node) {
		// Only Column nodes are taken; other nodes are ignored.
		if(node instanceof Column )
			addColumn((Column)node);
	}
	
	/**
	 * @return void
	 * 
	 * @param columns Vector
	 */
	public void addColumns(Vector columns) {
		// Replaces the list with a shallow copy. Later changes to the caller's vector do not show
		// here, and no column holder is set.
		this.columns = (Vector)columns.clone();
	}
	
	/**
	 * @return ColumnNode
	 */
	public Column getNewColumn() {
		int count = 0;
		boolean found = false;
		String columnName = "";
		Vector columns = getColumns();
		
		// Tries prefix1, prefix2 and so on until no existing name matches exactly. With
		// NEW_COLUMN1 and NEW_COLUMN2 taken, the result is NEW_COLUMN3.
		while (found == false) {
			count++;
			columnName = newColumnPrefix() + count;
			found = true;
			for (int j = 0; j < columns.size(); j++) {
				if (((Column)columns.elementAt(j)).getName().equals(columnName)) {
					found = false;
				}
			}
		}
		
		// The new column is not added to this table.
		Column column = new Column(columnName);
		column.setParent(this);
		column.setStatus(getStatus());
		
		return column;
	}
	
	/**
	 * Get the prefix to use for a new column depending on the case insensitivity
	 * of the system
	 */
	private String newColumnPrefix() {
		if (Settings.getDDLCaseInsensitivity())
			return "NEW_COLUMN";
		else
			return "New_Column";
	}
	
	/**
	 * @param column ColumnNode
	 */
	public void removeColumn(Column column) {
		columns.removeElement(column);
	}
	
	/**
	 * @see Node.removeDeletedChildren
	 * 
	 * @return void
	 */
	public void removeDeletedChildren() {
		// iterate over a copy, removing from the live vector would skip elements
		Enumeration elements = ((Vector)columns.clone()).elements();
		
		while (elements.hasMoreElements()) {
			Column column = (Column)elements.nextElement();
			if (column.getStatus() >= 4)
				removeColumn(column);
		}
	}
	
	/**
	 * @return the string rep for the create table statement
	 */
	public String getCreateString(){
		StringBuffer sb = new StringBuffer("");
    
    	Column column = null;
    	Enumeration e = getColumns().elements ();
    
    	// No columns gives an empty string. An unchanged table lists every column,
    	// comma-separated, inside parentheses. A changed table lists only changed columns,
    	// separated by newlines and without parentheses.
    	if (e.hasMoreElements()) {
    		if (!isChanged()) {
    			sb.append("   (\n");
    		}
		
    		while (e.hasMoreElements()) {
	    		column = (Column) e.nextElement ();
	    	
				// Only add changed or deleted columns if this is not a "create" statement
	    		if (!isChanged() || (isChanged() && (column.isChanged() || column.isDeleted()))) {
					sb.append("      " + column.getCreateString());
					// Commas only separate the columns of a "create" statement
					if (e.hasMoreElements()) {
						if (!isChanged()) {
							sb.append(',');
						}
					
						sb.append('\n');
					}
				}
			}
			
			if (!isChanged()) {
				sb.append("\n   )");
			}
		}
    	
    	return sb.toString(); 
    }
  
   /**
    * @return the vector of changed and deleted columns
    */
    public Vector getChangedColumns() {
		Vector vector = new Vector();
       	Column column = null;
       
       	DbObject node = null;
       
       	// Reads the field directly, so this never loads columns from the database.
       	for (int i=0; i< columns.size(); i++) {
       		node = (Column)columns.elementAt(i);
			if (node.isChanged() || node.isDeleted())
				vector.addElement(node);
       	}
		
		return vector;
 	}

	protected void setAllColumnsSaved()
	{
		if (columns == null || columns.size() <= 0)
			return;

		for (int i = 0; i < columns.size(); i++)
			((Column)columns.elementAt(i)).setStatusSaved();

	}

	public boolean hasRoomForNewColumn() {
		// There is room only while no column has pending changes; hasChangedColumns is the exact
		// negation.
		if ( getChangedColumns().size() > 0 )
			return false;
		
		return true;
	}
	
	public boolean hasChangedColumns(){
		if ( hasRoomForNewColumn() )
			return false;

		return true;
	}
	
    protected void ensureSavedColumnsStates()
    {
	Column column = null;
	for (int i = 0; i < columns.size(); i++) {
	    column = (Column)columns.elementAt(i);
	    // A deleted column was saved, so it is kept and set saved again.
	    if (column.isDeleted())
		column.setStatusSaved();
	    else if (!column.isSaved()) {
		removeColumn(column);
		// Removal shifts the next column into slot i, so the index steps back to avoid skipping
		// it.
		i--;
	    }
	}
    }

    public void updateColumnNumbers() {
		Column node = null;
		
		// Renumbers from 1 by list position, so the third column gets number 3.
		for (int i=0; i< columns.size(); i++)
			((Column)columns.elementAt(i)).setColumnNumber(i+1);
	}
}
