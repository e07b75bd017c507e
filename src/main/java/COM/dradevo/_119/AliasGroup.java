package COM.dradevo._119;

/**
 * Group named "Aliases" whose parent must be a _1392. Its menu is a PubAliasGroupMenu.
 */
public class AliasGroup extends _3176 {

  public AliasGroup(_1652 parent) {
    super(parent, "Aliases");
  }

  public _1480 getMenu() {
    return new PubAliasGroupMenu(this);
  }

  public _1419 getDatabase() {
    return ((_1392)parent).getDatabase();
  }

}
