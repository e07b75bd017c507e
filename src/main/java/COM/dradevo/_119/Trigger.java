package COM.dradevo._119;

import COM.dradevo._33.ColumnReference;

/**
 * A trigger of the database, shown read-only. Built from a Triggers row with the columns
 * triggerid, triggername, schemaid, schemaName, tableid, event (I, U or D), firingtime (B or A),
 * type (R for each row, S for each statement), oldReferencingName, newReferencingName (null when
 * absent), triggerdefinition and referencedColumns (the columns of UPDATE OF, or null).
 */
public class Trigger extends SchemaObject {
  String tableId, event, firingTime, type, oldName, newName, definition;
  int[] columns;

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
    ColumnReference refs = (ColumnReference) row.getObject("referencedColumns");
    columns = refs == null ? null : refs.getReferencedColumnPositions();
    setDatabase(database);
    setStatusSaved();
  }

  public Table getTable() {
    return getDatabase().getTableForId(tableId);
  }
  public String getEventString() {
    String s = "I".equals(event) ? "INSERT" : "D".equals(event) ? "DELETE" : "UPDATE";
    for (int i = 0; columns != null && i < columns.length; i++)
      s += (i == 0 ? " OF " : ", ") + getTable().getColumn(columns[i]).getDelimitedName(getDatabase().getDomainConnection());
    return s;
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
