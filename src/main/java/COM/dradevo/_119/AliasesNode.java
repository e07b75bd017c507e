package COM.dradevo._119;

import java.util.Vector;

/**
 * Lists the aliases of its parent, which must be a _1419 or the casts fail.
 */
public class AliasesNode extends _1557 {
  public AliasesNode(_1652 databaseAlias)
  {
    super(databaseAlias,"Aliases");
  }
  public Vector getAutoTextChildren()
  {
    return ((_1419)parent).getAliases();
  }
  public _1480 getMenu()
  {
    return new _1644(this);
  }
  public _1419 getDatabase()
  {
    return (_1419)parent;
  }
  public Vector getDomains()
  {
    return getDatabase().getAliases();
  }
}
