package COM.dradevo._119;

/**
 * Popup of one publication alias: New > Alias and Delete, for a PubAliasActions receiver.
 */
public class PubAliasPopupMenu extends PubItemPopupMenu {

  public PubAliasPopupMenu(DbObject domain) {
    super(domain, "Alias");
  }

  void newItem() {
    ((PubAliasActions) menuReceiver).newPubAlias();
  }

  void deleteItem() {
    ((PubAliasActions) menuReceiver).deletePubAlias();
  }
}
