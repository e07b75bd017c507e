// Stand-in for DataExpress's ColumnVariant: the Variant a data set stores for one cell, which a bound grid hands out.
package borland.jbcl.dataset;

import borland.jbcl.util.Variant;

public class ColumnVariant extends Variant {
}
