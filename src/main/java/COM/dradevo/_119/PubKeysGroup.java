/*
 * Tree group that gathers the keys of one publication table. It reaches its publication and
 * database through the parent PubTable.
 */
package COM.dradevo._119;

/**
 * The Keys group of a publication table.
 */
public class PubKeysGroup extends PubDomainGroup {

  public PubKeysGroup(DbObject pubTable) {
    super(pubTable, "Keys");
  }

  public PubTable getParentTable() {
    return (PubTable) parent;
  }

  public Publication getPublication() {
    return getParentTable().getPublication();
  }

  public Database getDatabase() {
    return getParentTable().getDatabase();
  }


  public DomainPopupMenu getMenu() {
    // The only New choice is Foreign Key, and Delete asks for foreign keys to be removed.
    return new PubItemPopupMenu(this, "Foreign Key") {
      void newItem() {
        ((PubKeysGroupMenuReceiver) menuReceiver).newPubForeignKey();
      }
      void deleteItem() {
        ((PubKeysGroupMenuReceiver) menuReceiver).deletePubForeignKeys();
      }
    };
  }
}
