/*
 * Wraps a CheckConstraint for a publication. Its name and published object come from that check,
 * so getName throws NullPointerException until setCheck is called. In the tree it sits under its
 * table's checks group.
 */
package COM.dradevo._119;

/**
 * A check constraint of a publication table; it goes with the table.
 */
public class PubCheck extends PublicationItem {
  PubTable parent;
  CheckConstraint check;

  public PubCheck(PubTable pubTable) {
    parent = pubTable;
    setPublication(pubTable.getPublication());
  }

  public PubTable getParent() {
    return parent;
  }

  public CheckConstraint getCheck() {
    return check;
  }

  public void setCheck(CheckConstraint check) {
    this.check = check;
  }

  public String getName() {
    return check.getName();
  }

  public SchemaObject getPublishedObject() {
    return check;
  }

  public DbObject getTreeGroup() {
    return parent.getChecksGroup();
  }
}
