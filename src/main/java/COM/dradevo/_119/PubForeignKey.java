package COM.dradevo._119;

import java.util.Vector;

/**
 * A foreign key of a publication table. Its clauses follow the table's ADD TABLE or DROP TABLE
 * clause.
 */
public class PubForeignKey extends PubKey {

  public PubForeignKey(PubTable pubTable) {
    super(pubTable);
  }

  public void setForeignKey(ForeignKey foreignKey) {
    setKey(foreignKey);
  }

  /**
   * A saved entry keeps its key, so only that one is offered.
   */
  public Vector getAvailableForeignKeys() {
    if (isSaved()) {
      Vector keys = new Vector();
      keys.addElement(key);
      return keys;
    }
    return parent.getAvailableForeignKeys();
  }

  public DomainPopupMenu getMenu() {
    return new PubItemPopupMenu(this, "Foreign Key") {
      void newItem() {
        ((PubForeignKeyMenuReceiver) menuReceiver).newPubForeignKey();
      }
      void deleteItem() {
        ((PubForeignKeyMenuReceiver) menuReceiver).deletePubForeignKey();
      }
    };
  }

  public String getShortCreateString() {
    return "\n      ADD FOREIGN KEY " + getDelimitedNameWithSchema();
  }

  public String getShortDropString() {
    return "\n      DROP FOREIGN KEY " + getDelimitedNameWithSchema();
  }
}
