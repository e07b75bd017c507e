package COM.dradevo._119;

import java.util.Vector;

public class CheckColumnsGroup extends DomainGroup {

    public CheckColumnsGroup(DbObject parent) {
        super(parent, "Columns");
    }

    /**
     * Assumes the parent is a CheckConstraint; any other parent throws ClassCastException.
     */
    public Vector getAutoTextChildren() {
        return ((CheckConstraint)parent).getTableColumns();
    }

}
