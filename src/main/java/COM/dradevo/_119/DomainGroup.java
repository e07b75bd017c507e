/*
 * A tree node whose children are domains, holding a parent and a display name. Publish state is
 * pushed down to every child from getDomains(), and the published checks are computed over those
 * children.
 */
package COM.dradevo._119;

import java.util.Enumeration;
import java.util.Vector;

/**A class for tree elements which have domains as children.
 * 
 */
public class DomainGroup extends DbObject
{
  public DbObject parent;

  public DomainGroup(DbObject p, String s)
  {
    name = s;
    parent = p;
  }

  public DbObject getParent()
  {
    return parent;
  }

  public Vector getDomains()
  {
    // The base version returns a new empty vector each time, so here there are no children to
    // update.
    return new Vector();
  }

  public void setPublishState(boolean b)
  {
    super.setPublishState(b);
    //set child domains to the same state
    Enumeration subDomains = getDomains().elements();
    while (subDomains.hasMoreElements())
    {
      ((DbObject) subDomains.nextElement()).setPublishState(b);
    }
  }

  public boolean isFullyPublished()
  {
    Vector v = getDomains();
    Object o = null;
    for (int i = 0; i < v.size(); i++)
    {
      // Stops at the first unpublished child. An empty group therefore counts as fully published.
      if (!((DbObject) v.elementAt(i)).isPublished())
      {
        return false;
      }
    }
    return true;
  }

  public boolean isPartiallyPublished()
  {
    Vector v = getDomains();
    Object o = null;
    for (int i = 0; i < v.size(); i++)
    {
      // Returns true at the first published child. An empty group counts as not partially
      // published.
      if (((DbObject) v.elementAt(i)).isPublished())
      {
        return true;
      }
    }
    return false;
  }

  public boolean isPublishable()
  {
    if (getDomains().size() > 0)
    {
      return true;
    }
    return false;
  }
}
