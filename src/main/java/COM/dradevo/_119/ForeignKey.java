/*
 * Models a table's foreign-key constraint, built from placeholder defaults, from a name, or from a
 * result row whose index descriptor gives the column positions. The referenced key's name and
 * schema are kept in their own fields, and copyTo pushes this key's state into another instance
 * through its setters.
 */
package COM.dradevo._119;

import COM.cloudscape.types.IndexDescriptor;

import java.util.Vector;

public class ForeignKey extends TableKey
{
  public String schema;
  public String keyName;
  public String keySchema;


public ForeignKey()
{
	super();
	id="0";
	name="New ForeignKey";
	schema="APP";
	keyName="A Key";
	keySchema="APP";
}


/**
 * @param name java.lang.String
 */
public ForeignKey(String name)
{
	this();
	this.name=name;
}


public ForeignKey(ResultRow skey, Table table)
{
	// Does not call this(), so the schema field stays unset; columns become objects only when a
	// table is given, after its database and table are attached.
	setId((String)skey.getObject("tableid"));
	setName((String)skey.getObject("constraintName"));
	setConglomerateName((String)skey.getObject("conglomerateName"));
	setType("Foreign Key");
        setColumnNumbers((((IndexDescriptor)skey.getObject("descriptor")).baseColumnPositions()));
	if (table!=null)
	{
		setDatabase(table.getDatabase());
		setTableFromKey(table);
		getColumnObjects();
	}
	setSchemaId((String)skey.getObject("schemaid"));
	setSchemaName((String)skey.getObject("schemaName"));
	setKeyName((String)skey.getObject("keyName"));
	setKeySchema((String)skey.getObject("keySchema"));
}


/**
 * @param that ForeignKey
 */
public void copyTo(ForeignKey that)
{
	that.setStatus(getStatus());
	that.setId(getId());
	that.setName(getName());
	// The type is written as a fixed label, not copied, and the parent becomes this key's table.
	that.setType("Foreign Key");
	that.setColumnNumbers(getColumnNumbers());
	that.setColumnObjects(getColumnObjects());
	that.setSchemaId(getSchemaId());
	that.setSchemaName(getSchemaName());
	that.setDatabase(getDatabase());
	that.setParent(getTable());
	that.setKeyName(getKeyName());
	that.setKeySchema(getKeySchema());
}


/**
 * @return ForeignKey
 */
public static ForeignKey EXAMPLEFOREIGNKEY(int n)
{
	ForeignKey example=new ForeignKey();
	// With n=3 the name becomes "ForeignKey 3"; every other field keeps the no-argument defaults.
	example.setName("ForeignKey "+n);
	return example;
}


public Vector getChildren()
{
    // A new empty vector is returned on each call, so a foreign key shows no child nodes.
    Vector children=new Vector();

    return children;
}


public Table getTable()
{
    return table;
}


/**
 * @return java.lang.String
 */
public String getSchema()
{
    return schema;
}


/**
 * @param schema java.lang.String
 */
public void setSchema(String schema)
{
    this.schema=schema;
}


public String getKeyName()
{
	return keyName;
}


// Also records the name as the referenced key
public void setKeyName(String keyName)
{
	this.keyName=keyName;
	setReferencedKey(this.keyName);
}


public String getKeySchema()
{
	return keySchema;
}


public void setKeySchema(String keySchema)
{
	this.keySchema=keySchema;
}
}
