/*
 * Publication entry for one index of a publication table. It keeps its parent PubTable and the
 * TableIndex it names, and takes its publication from the parent when it is built. It produces the
 * ADD INDEX and DROP INDEX clauses that PubTable appends after its own table clause. Its popup
 * sends New and Delete to a PubIndexActions receiver.
 */
package COM.dradevo._119;

import java.util.Vector;

/**
 * An index of a publication table. Its clauses follow the table's ADD TABLE or DROP TABLE clause.
 */
public class PubIndex extends PublicationItem {
  PubTable parent;
  TableIndex index;
  boolean explicit;

  public PubIndex(PubTable pubTable) {
    parent = pubTable;
    setPublication(pubTable.getPublication());
  }

  public PubTable getParent() {
    return parent;
  }

  public TableIndex getIndex() {
    return index;
  }

  public void setIndex(TableIndex index) {
    this.index = index;
  }

  public void setExplicit(boolean explicit) {
    this.explicit = explicit;
  }

  public String getName() {
    return index.getName();
  }

  public SchemaObject getPublishedObject() {
    return index;
  }

  /**
   * A saved entry keeps its index, so only that one is offered.
   */
  public Vector getAvailableIndexes() {
    if (isSaved()) {
      Vector indexes = new Vector();
      indexes.addElement(index);
      return indexes;
    }
    // An unsaved entry gets the parent's list, which leaves out indexes already in the publication
    // and may be null.
    return parent.getAvailableIndexes();
  }

  public DomainPopupMenu getMenu() {
    return new PubItemPopupMenu(this, "Index") {
      void newItem() {
        ((PubIndexActions) menuReceiver).newPubIndex();
      }
      void deleteItem() {
        ((PubIndexActions) menuReceiver).deletePubIndex();
      }
    };
  }

  public DbObject getTreeGroup() {
    return parent.getIndexesGroup();
  }

  /**
   * The six-space indent nests the clause under the table's ADD TABLE line, as PubTable builds it.
   */
  public String getShortCreateString() {
    return "\n      ADD INDEX " + getDelimitedNameWithSchema();
  }

  public String getShortDropString() {
    return "\n      DROP INDEX " + getDelimitedNameWithSchema();
  }
}
