/*
 * Models a database index: its name, id, schema, column positions, uniqueness and storage
 * conglomerate. It is built either with defaults or from a catalog ResultRow, whose
 * IndexDescriptor supplies the uniqueness and column positions. It writes CREATE and DROP INDEX
 * text and reads or writes page settings held in the conglomerate's index properties. setType
 * keeps the unique flag in step with the type string.
 */
package COM.dradevo._119;

import COM.cloudscape.types.IndexDescriptor;

import java.util.Enumeration;
import java.util.Vector;

public class TableIndex extends Index {

  public boolean unique= false;

  public boolean isConstraint=false;

  public TableIndex(){
    super();
    id="0";
    name="NewIndex";
    setType("Non-unique");
    isConstraint=false;
    setColumnNumbers(new int[]{1});
    conglomerateName="";
  }

  public TableIndex(String s){
    this();
    name=s;
  }

  public TableIndex(ResultRow ds){
    this(ds,null);
  }

  /**
   * The local id is the IndexDescriptor and hides the inherited id field, which setId fills from
   * indexId. This constructor does not call this(), so none of the defaults apply, and table,
   * column objects and database are set only when table is non-null.
   */
  public TableIndex(ResultRow ds,Table table){
    IndexDescriptor id=(IndexDescriptor)ds.getObject("descriptor");
    isConstraint=false;
    if (id.isUnique())
      setType("Unique");
    else
      setType("Non-unique");
    setName((String)ds.getObject("indexName"));
    setId((String)ds.getObject("indexId"));
    setConglomerateName((String)ds.getObject("conglomerateName"));
    setUnique(id.isUnique());
    setColumnNumbers(id.baseColumnPositions());
    if (table!=null){
      setTableFromIndex(table);
      getColumnObjects();
      setDatabase(table.getDatabase());
      }
    setSchemaId((String)ds.getObject("schemaid"));
    setSchemaName((String)ds.getObject("schemaName"));
    }

  /**
   * The target takes this index's table as its parent; isConstraint is not copied.
   */
  public void copyTo(TableIndex target){
    target.setStatus(getStatus());
    target.setId(getId());
    target.setName(getName());
    target.setConglomerateName(getConglomerateName());
    target.setType(getType());
    target.setUnique(getUnique());
    target.setColumnNumbers(getColumnNumbers());
    target.setColumnObjects(getColumnObjects());
    target.setSchemaId(getSchemaId());
    target.setSchemaName(getSchemaName());
    target.setDatabase(getDatabase());
    target.setParent(getTable());
    }

  public static TableIndex EXAMPLEINDEX(int i){
    TableIndex index=new TableIndex();
    index.setName("Index "+i);
    return index;
    }

  /**
   * Relies on setParent leaving this.table set to the given table, since the index is then added
   * to it.
   */
  public void setTableFromIndex(Table table){
    setParent(table);
    this.table.addIndex(this);
    }

  public boolean isDefaultType(){
    if (getType().equals("Non-unique"))
      return true;
    else
      return false;
    }

  public boolean getUnique(){return unique;}

  public void setUnique(boolean b){ this.unique=b; }

  /**
   * Only the exact string "Unique" sets unique to true; "unique" and "Non-unique" both make it
   * false.
   */
  public void setType(String type){
    if (type.equals("Unique"))
      setUnique(true);
    else
      setUnique(false);
    super.setType(type);
    }

  public String getUniqueString(){
    if (unique)
      return "Yes";
    else
      return "No";
    }

  /**
   * Changes only the flag; anything but the exact "Yes" gives false.
   */
  public void setUniqueString(String s){
    if (s.equals("Yes"))
      unique=true;
    else
      unique=false;
    }

  /**
   * A null or all-blank name, such as "  ", gives an empty string instead of a statement.
   */
  public String getDropString(){
    // DROP INDEX <index>
    if (getName()==null||getName().trim().length()==0)
      return "";
    return "DROP INDEX "+getDelimitedNameWithSchema();
    }

  /**
   * For a unique index this yields "CREATE UNIQUE BTREE INDEX <name> ON <table> (", and
   * getColumnList supplies the closing parenthesis.
   */
  public String getCreateString(){
    // CREATE [UNIQUE] BTREE INDEX <index> ON <table> (<columnlist>)
    if (getName()==null||getName().trim().length()==0)
      return "";
    StringBuffer s= new StringBuffer("CREATE ");
    if (getUnique())
      s.append("UNIQUE ");
    s.append("BTREE");
    s.append(" INDEX ");
    s.append(getDelimitedNameWithSchema());
    s.append(" ON ");
    s.append(getTable().getDelimitedNameWithSchema());
    s.append(" (");
    s.append(getColumnList());
    return s.toString();
    }

  private String getColumnList(){
    // <col>{, <col>}) [PROPERTIES <properties>]
    StringBuffer s= new StringBuffer("");
    Vector columns=getColumnObjects();
    Enumeration e= columns.elements();
    Column column;
    // The first column is written without a leading comma and each later one follows a comma and
    // newline, every column on its own line indented six spaces; with no columns the list is just
    // ") ".
    if (e.hasMoreElements()){
      column=((Column)e.nextElement());
      s.append("\n      "+column.getDelimitedName(getDatabase().getDomainConnection()));
      }
    while (e.hasMoreElements()){
      column=((Column)e.nextElement());
      s.append(", "+'\n');
      s.append("      "+column.getDelimitedName(getDatabase().getDomainConnection()));
      }
    s.append(") ");
    String properties = getIndexPropertiesAsString(getConglomerateName());
    // The PROPERTIES clause is added only when the conglomerate's property string is non-empty.
    if (properties!=null && properties.length()>0){
      s.append("\n   "+"PROPERTIES "+'\n');
      s.append("      "+properties);
      }
    return s.toString();
    }

  public String getStatements() {
    return getCreateString()+'\n'+'\n'+getDropString();
    }

  /**
   * Returns "1" when the property is absent, without storing that default.
   */
  public String getInitialPages() {
      String initial = getIndexProperties(getConglomerateName()).getProperty("cloudscape.storage.initialPages");
      if (initial == null)
          initial = "1";
      return initial;
  }

  public void setInitialPages(String init) {
      getIndexProperties(getConglomerateName()).put("cloudscape.storage.initialPages",init);
  }

  public String getPageSize() {
      String initial = getIndexProperties(getConglomerateName()).getProperty("cloudscape.storage.pageSize");
      if (initial == null)
          initial = "4096";
      return initial;
  }

  public void setPageSize(String init) {
      getIndexProperties(getConglomerateName()).put("cloudscape.storage.pageSize",init);
  }

  public DomainPopupMenu getMenu(){
    return new IndexMenu(this);
    }
  public DbObject getTreeGroup(){
    return getTable();
    }
  }
