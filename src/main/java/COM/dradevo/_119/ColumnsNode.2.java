package COM.dradevo._119;

import java.util.Vector;

public class ColumnsNode extends _1557 {

    public ColumnsNode(_1652 parent) {
        super(parent, "Columns");
    }

    /**
     * Assumes the parent is a _1657; any other parent throws ClassCastException.
     */
    public Vector getAutoTextChildren() {
        return ((_1657)parent).getTableColumns();
    }

}
