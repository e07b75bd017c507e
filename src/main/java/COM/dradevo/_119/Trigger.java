package COM.dradevo._119;

/**
 * A trigger of the database, shown read-only. Built from a Triggers row with the columns
 * triggerid, triggername, schemaid, schemaName, tableid, event (I, U or D), firingtime (B or A),
 * type (R for each row, S for each statement), oldReferencingName, newReferencingName (null when
 * absent) and triggerdefinition.
 */
public class Trigger extends SchemaObject {
  String tableId, event, firingTime, type, oldName, newName, definition;

  public Trigger(ResultRow row, Database database) {
    setId((String) row.getObject("triggerid"));
    setName((String) row.getObject("triggername"));
    setSchemaId((String) row.getObject("schemaid"));
    setSchemaName((String) row.getObject("schemaName"));
    tableId = (String) row.getObject("tableid");
    event = (String) row.getObject("event");
    firingTime = (String) row.getObject("firingtime");
    type = (String) row.getObject("type");
    oldName = (String) row.getObject("oldReferencingName");
    newName = (String) row.getObject("newReferencingName");
    definition = (String) row.getObject("triggerdefinition");
    setDatabase(database);
    setStatusSaved();
  }

  public Table getTable() {
    return getDatabase().getTableForId(tableId);
  }
  public String getEventString() {
    return "I".equals(event) ? "INSERT" : "D".equals(event) ? "DELETE" : "UPDATE";
  }
  public String getFiringTimeString() {
    return "B".equals(firingTime) ? "NO CASCADE BEFORE" : "AFTER";
  }
  public boolean isRowTrigger() {
    return "R".equals(type);
  }
  public DbObject getTreeGroup() {
    return getDatabase().getTriggersGroup();
  }

  public String getCreateString() {
    StringBuffer sb = new StringBuffer("CREATE TRIGGER " + getDelimitedNameWithSchema());
    sb.append("\n   " + getFiringTimeString() + " " + getEventString() + " ON "
              + getTable().getDelimitedNameWithSchema());
    String suffix = isRowTrigger() ? " AS " : "_TABLE AS ";
    if (oldName != null || newName != null) {
      sb.append("\n   REFERENCING");
      if (oldName != null) sb.append(" OLD" + suffix + oldName);
      if (newName != null) sb.append(" NEW" + suffix + newName);
    }
    sb.append("\n   FOR EACH " + (isRowTrigger() ? "ROW" : "STATEMENT"));
    sb.append("\n   " + definition);
    return sb.toString();
  }
  public String getDropString() {
    return "DROP TRIGGER " + getDelimitedNameWithSchema();
  }
}
