/*
 * Tree node for a stored statement holding a name and query text, built from a name alone or from
 * a database result row. It generates CREATE, DROP and ALTER ... RECOMPILE statements with the
 * schema-qualified delimited name, and each returns an empty string when its required fields are
 * missing or blank.
 */
package COM.dradevo._119;

public class StoredStatementObject extends TableNode {
  String text;
  public StoredStatementObject(String str) {
    setName(str);
  }
  /**
   * Fills id, name, text, schema name and schema id from the row's columns, then marks the object
   * saved because it was read from the database.
   */
  public StoredStatementObject(ResultRow rt, Database conn) {
    setId((String) rt.getObject("stmtid"));
    setName((String) rt.getObject("stmtname"));
    setText((String) rt.getObject("text"));
    setSchemaName((String) rt.getObject("schemaName"));
    setSchemaId((String) rt.getObject("schemaId"));

    setDatabase(conn);
    setStatusSaved();
  }
  public String getName() {
    return name;
  }
  public void setName(String s) {
    name = s;
  }
  public String getText() {
    return text;
  }
  public String getQueryText() {
    return getText();
  }
  public void setText(String s) {
    text = s;
  }
  public DomainPopupMenu getMenu() {
    return new StoredStatementPopupMenu(this);
  }
  /**
   * Stored statements sit directly under the database in the tree.
   */
  public DbObject getTreeGroup() {
    return database;
  }

  //----------------------------------------------------------------------------
  // Statement Generation
  //----------------------------------------------------------------------------
  public String getStatements() {
    // Joins the three statements with blank lines; an empty part still leaves its separators in
    // place.
    return getCreateString() + "\n\n" + getDropString() + "\n\n" + getRecompileString();
  }
  public String getCreateString() {
    // Null is tested before trim, so a null name or text gives an empty string instead of
    // throwing.
    if ((getName() == null) ||
        (getText() == null) ||
        (getName().trim().length() == 0) ||
        (getText().trim().length() == 0))
      return "";

    // The query text is trimmed, so leading and trailing whitespace in the stored text does not
    // reach the statement.
    return "CREATE STATEMENT " + getDelimitedNameWithSchema() + "\n   AS " + getQueryText().trim();
  }
  public String getDropString() {
    if ((getName() == null) ||
        (getText() == null) ||
        (getName().trim().length() == 0) ||
        (getText().trim().length() == 0))
      return "";

    return "DROP STATEMENT " + getDelimitedNameWithSchema();
  }
  public String getRecompileString() {
    // Recompile needs only a name, so it is produced even when the text is blank.
    if ((getName() == null) ||
        (getName().trim().length() == 0))
      return "";

    return "ALTER STATEMENT " + getDelimitedNameWithSchema() + "\n   RECOMPILE";
  }
  /**
   * Reports that parameters are taken without looking at the text.
   */
  public boolean takesParameters() {
    return true;
  }
}
