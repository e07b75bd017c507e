package COM.dradevo._119;

import java.util.Vector;

/**
 * A tree node labelled "Views". Its parent must be a Database, or the casts throw.
 */
public class ViewsNode extends DomainGroup {
    
    public ViewsNode(DbObject parent) {
        super(parent, "Views");
    }

    public Vector getAutoTextChildren() {
        return ((Database)parent).getViews();
    }

    public DomainPopupMenu getMenu() {
        return new ViewGroupMenu(this);
    }

    public Database getDatabase() {
        return (Database) parent;
    }

    public Vector getDomains() {
        return getDatabase().getViews();
    }
    
}
