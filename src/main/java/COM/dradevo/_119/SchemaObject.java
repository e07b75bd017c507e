package COM.dradevo._119;

public class SchemaObject extends DbObject  {
	public Database database;
	public String schemaId;
	/**
	 * A new object belongs to the APP schema until set otherwise.
	 */
	public String schemaName = APP_SCHEMA;
	  
	static final String APP_SCHEMA = "APP";
	static final String SYS_SCHEMA = "SYS";
	static final String SYSVISUAL_SCHEMA = "SYSVISUAL";
		  
  
	public Database getDatabase() {
	    return database;
	}
	  
	public void setDatabase(Database database) {
	    this.database = database;
	}
  
  /**
   * Gets the SchemaId attribute of the schema object
   * @return The SchemaId value
   */
  public String  getSchemaId() {
    return schemaId;
  }


  /**
   * Sets the SchemaId attribute of the schema object
   * @param schemaId The new SchemaId value
   */
  public void setSchemaId(String schemaId) {
    this.schemaId = schemaId;
  }
  
  public String getSchemaName() {
  	return schemaName;
  }

  public void setSchemaName(String schemaName) {
  	this.schemaName = schemaName;
  }


  /**
   * Gets the DelimitedNameWithSchema attribute of the schema object
   * @return The DelimitedNameWithSchema value
   */
  public String getDelimitedNameWithSchema() {
    StringBuffer buf = new StringBuffer();
    // The APP schema and an empty schema name get no prefix. For example, schema APP gives just
    // the name, while schema S gives S.name. A null schemaName throws here.
    if (!schemaName.equals(APP_SCHEMA) && !schemaName.equals("")) {
      buf.append(getDelimitedSchemaName());
      buf.append('.');
    }
    buf.append(getDelimitedName());
    return buf.toString();
  }




  /**
   * Gets the SchemaAndDelimitedName attribute of the schema object
   * @return The SchemaAndDelimitedName value
   */
  public String getSchemaAndDelimitedName() {
    // Unlike getDelimitedNameWithSchema, this always adds the schema, even APP.
    StringBuffer buf = new StringBuffer();
    buf.append(getDelimitedSchemaName());
    buf.append('.');
    buf.append(getDelimitedName());
    return buf.toString();
  }


  /**
   * Gets the DelimitedSchemaName attribute of the schema object
   * @return The DelimitedSchemaName value
   */
  public String getDelimitedSchemaName() {
    // Needs database set; with no database this throws NullPointerException.
    return getDelimitedName(schemaName,database.getDomainConnection());
  }
  
  public String getDelimitedName() {
    return getDelimitedName(database.getDomainConnection());
  }
  
}
