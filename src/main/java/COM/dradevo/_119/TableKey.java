/*
 * A table constraint key (unique, foreign or primary) that can be built from a catalog result row,
 * copy its fields into another key, and generate ALTER TABLE statements to add or drop the
 * constraint. The type is stored as a code whose first character getType and getTypeForSQL map to
 * display and SQL words; any other code is returned unchanged. getCreateString lists the key's
 * column objects, and for a foreign key it appends a REFERENCES clause built from the referenced
 * key's column names.
 */
package COM.dradevo._119;

import COM.cloudscape.types.IndexDescriptor;

import java.util.Enumeration;

public class TableKey extends Index {

  public TableKey() {
    super();
    // A new key starts as a unique key on column number 1 with id "0".
    id = "0";
    name = "New_Key";
    setType("U");
    setColumnNumbers(new int[] {1});
    conglomerateName = "";
  }

  public TableKey(String name) {
    this();
    this.name = name;
  }


  public TableKey(ResultRow r, Table table) {
    super();
    setId((String)r.getObject("keyId"));
    setConglomerateName((String)r.getObject("conglomerateName"));
    setName((String)r.getObject("keyName"));
    setType((String)r.getObject("keyType"));
    setColumnNumbers(((IndexDescriptor)r.getObject("descriptor")).baseColumnPositions());
    // Only when a table is given is the key registered on it, its column objects read and its
    // database set.
    if(table != null) {
      setTableFromKey(table);
      getColumnObjects();
      setDatabase(table.getDatabase());
    }
    setSchemaId((String)r.getObject("schemaid"));
    setSchemaName((String)r.getObject("schemaName"));
  }
  public void copyTo(TableKey target) {
    target.setStatus(getStatus());
    target.setId(getId());
    target.setConglomerateName(getConglomerateName());
    target.setName(getName());
    target.setType(getType());
    target.setColumnNumbers(getColumnNumbers());
    target.setColumnObjects(getColumnObjects());
    target.setSchemaId(getSchemaId());
    target.setSchemaName(getSchemaName());
    target.setDatabase(getDatabase());
  }

  /**
   * Used for creating example keys.
   * returns an example table key with name "Key "+num
   */
  public static TableKey EXAMPLEKEY(int num) {
    TableKey key = new TableKey();
    key.setName("Key " + num);
    return key;
  }
  public void setTableFromKey(Table table) {
    this.table = table;
    // The key takes the table's id, replacing any id set earlier, such as the "keyId" read in the
    // row constructor.
    this.id = table.getId();
    this.table.addKey(this);
    setParent(this.table);
  }
  public String getType() {
    // type must be non-empty, since charAt(0) throws on an empty string. Only the first letter
    // counts, so a stored "Foreign Key" also maps to "Foreign Key".
    switch (type.charAt(0)) {
    case 'U' :
      return "Unique Key";
    case 'F' :
      return "Foreign Key";
    case 'P' :
      return "Primary Key";
    }
    return type;
  }

   public String getTypeForSQL() {
    switch (type.charAt(0)) {
    case 'U' :
      return "Unique";
    case 'F' :
      return "Foreign Key";
    case 'P' :
      return "Primary Key";
    }
    return type;
  }

  public String[] getTypes() {
    return new String[] {"Primary Key", "Unique Key", "Foreign Key"};
  }

  public String getDropString() {
    // A null or blank name produces an empty string instead of a statement.
    if(getName() == null || getName().trim().length() == 0) return "";
    StringBuffer returnBuffer = new StringBuffer("ALTER TABLE ");
    returnBuffer.append(getTable().getDelimitedNameWithSchema());
    returnBuffer.append("\n   DROP CONSTRAINT ");
    returnBuffer.append(getDelimitedNameWithSchema());
    return returnBuffer.toString();
  }
  public String getCreateString() {
    if(getName() == null || getName().trim().length() == 0) return "";
    StringBuffer returnBuffer = new StringBuffer("ALTER TABLE ");
    returnBuffer.append(getTable().getDelimitedNameWithSchema());
    returnBuffer.append("\n   ADD CONSTRAINT "+getDelimitedNameWithSchema());
    returnBuffer.append(" "+getTypeForSQL()+" (\n");
    Enumeration list = getColumnObjects().elements();
    Column col;
    // The first column is written without a comma; each later one is prefixed with ",\n" and
    // indentation.
    if(list.hasMoreElements()) {
      col = (Column)list.nextElement();
      returnBuffer.append("      "+col.getDelimitedName(getDatabase().getDomainConnection()));
    }
    while(list.hasMoreElements()) {
      col = (Column)list.nextElement();
      returnBuffer.append(",\n      "+col.getDelimitedName(getDatabase().getDomainConnection()));
    }
    returnBuffer.append(")");
    // getType returns the same literal string for every 'F' code, and equal literals are interned,
    // so this reference comparison matches foreign keys.
    if(getType() == "Foreign Key") {

      returnBuffer.append("\n   REFERENCES "+getForeignTable().getDelimitedNameWithSchema()+" (\n");
        Index pk = getReferencedKey();
        String str = pk.getColumnNames();
        returnBuffer.append("      "+addNewLines(str,',')+")");
    }
    return returnBuffer.toString();
  }
  public String addNewLines(String Str,char Char){

      // Starting at -3 makes the first search begin at index 0.
      int i = -3;
      String NewStr;
      String Str1;
      String Str2 = null;
      while (true){

      // Searching from i+3 skips the comma just handled and the line break placed after it.
      // Example: "A, B" finds the comma at 1 and becomes "A," plus newline, six spaces and "B".
      // The next search starts at 4 and finds no comma, so that string is returned.
      i =  Str.indexOf(Char,i+3);
      if(i >= 0){

      Str1 = Str.substring(0,i+1);
      // Starting at i+2 drops the one character after the comma, such as the space in ", ".
      Str2 = Str.substring(i+2);

      NewStr = Str1+"\n      "+Str2;
      Str = NewStr;
        }
        else return Str;
      }
    }
  public boolean isPrimaryKey(){
    // Like getType, this looks only at the first character, which must exist.
    if(type.charAt(0) == 'P') return true;
    else return false;
  }
  public DomainPopupMenu getMenu() {
    return new KeyPopupMenu(this);
  }
  public DbObject getTreeGroup() {
    return getTable();
  }
}
