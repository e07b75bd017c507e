package COM.dradevo._119;

/**
 * A key of a publication table. Primary and unique keys go with the table; only the
 * PubForeignKey entries add clauses of their own.
 */
public class PubKey extends PublicationItem {
  PubTable parent;
  TableKey key;
  boolean explicit;

  public PubKey(PubTable pubTable) {
    parent = pubTable;
    setPublication(pubTable.getPublication());
  }

  public PubTable getParent() {
    return parent;
  }

  public TableKey getKey() {
    return key;
  }

  public void setKey(TableKey key) {
    this.key = key;
  }

  public void setExplicit(boolean explicit) {
    this.explicit = explicit;
  }

  public String getName() {
    return key.getName();
  }

  public SchemaObject getPublishedObject() {
    return key;
  }

  public DbObject getTreeGroup() {
    return parent.getKeysGroup();
  }
}
