package COM.dradevo._119;

import java.util.Vector;

/**
 * Lists the aliases of its parent, which must be a Database or the casts fail.
 */
public class AliasesNode extends DomainGroup {
  public AliasesNode(DbObject databaseAlias)
  {
    super(databaseAlias,"Aliases");
  }
  public Vector getAutoTextChildren()
  {
    return ((Database)parent).getAliases();
  }
  public DomainPopupMenu getMenu()
  {
    return new AliasGroupMenu(this);
  }
  public Database getDatabase()
  {
    return (Database)parent;
  }
  public Vector getDomains()
  {
    return getDatabase().getAliases();
  }
}
