package COM.dradevo._119;

import java.util.Vector;

/**
 * A tree node labelled "Views". Its parent must be a _1419, or the casts throw.
 */
public class ViewsNode extends _1557 {
    
    public ViewsNode(_1652 parent) {
        super(parent, "Views");
    }

    public Vector getAutoTextChildren() {
        return ((_1419)parent).getViews();
    }

    public _1480 getMenu() {
        return new _1469(this);
    }

    public _1419 getDatabase() {
        return (_1419) parent;
    }

    public Vector getDomains() {
        return getDatabase().getViews();
    }
    
}
