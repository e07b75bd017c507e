/*
 * Holds a list of column numbers that point into a parent table, and turns them into Column
 * objects, a comma-separated number string or a list of names. Once a parent TableNode is set,
 * getColumnObjects asks it for the columns matching columnNumbers and caches the result in
 * columns. Without a parent, the cached vector is returned, whether it was set directly or left
 * empty. setColumnNumbers takes the numbers either directly or from a vector of Column objects.
 */
package COM.dradevo._119;

import java.util.Vector;

/**
 * A database object that refers to a list of columns of its parent table by number.
 */
public class ColumnList extends SchemaObject
{
    private TableNode parentTable;
    Vector columns = new Vector();
    public int[] columnNumbers = new int[0];
    public String type;

    public Vector getColumns() { return getColumnObjects(); }

    public Vector getColumnObjects() {
		if (parentTable != null)
			columns = parentTable.getColumnObjects(columnNumbers);
		return columns;
	}

    public void setColumnObjects(Vector cos) { columns = cos; }

    public String getColumnsString()
    {
        // With numbers {2, 5, 7} the loop yields "2,5,7"; a null array and an empty array both
        // give an empty string.
        if(columnNumbers == null) { return ""; }
        StringBuffer buff = new StringBuffer();
        for(int i=0;i<columnNumbers.length;i++)
        {
            if(i > 0) { buff.append(','); }
            buff.append(columnNumbers[i]);
        }
        return buff.toString();
    }

    public String getColumnNames()
    {
        if(columnNumbers == null) { return ""; }
        StringBuffer buff = new StringBuffer();
        // Names come from the cached columns vector, not from columnNumbers, so they reflect the
        // last getColumnObjects or setColumnObjects call.
        for(int i=0;i<columns.size();i++)
        {
            if(i > 0) { buff.append(", "); }
            Column column = (Column)columns.elementAt(i);
            buff.append(column.getName());
        }
        return buff.toString();
    }

    public int[] getColumnNumbers() { return columnNumbers; }
    public void setColumnNumbers(int[] columnNumbers) { this.columnNumbers = columnNumbers; }

    /**
     * Every element must be a Column; the numbers keep the vector's order.
     */
    public void setColumnNumbers(Vector columns)
    {
        this.columnNumbers = new int[columns.size()];
        Column column = null;
        for(int i=0;i<columnNumbers.length;i++)
        {
            column = (Column)columns.elementAt(i);
            columnNumbers[i] = column.getColumnNumber();
        }
    }

    public void setParent(DbObject parent)
    {
    	// The parent must be a TableNode, or the cast throws.
    	parentTable = (TableNode)parent;
    }

    public String[] getTypes() { return new String[] {""}; }
    public String getType() { return type; }
    public void setType(String type)
    {
    	if(type.equals(this.type)) { return; }
    	this.type = type;
    }

}
