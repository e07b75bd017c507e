package borland.jbcl.dataset;

import borland.jbcl.util.Variant;

import java.util.EventListener;

/**
 *
 * <p> To get notification when a value is coerced from a column, user code can implement the CoerceFromListener interface.
 */
public interface CoerceFromListener extends EventListener
{
    /**
     * Called when a value is read from a column.
     * The listener can coerce or otherwise alter the value taken from the column.
     * @param tableDataSet The StorageDataSet that owns the column.
     * @param column The Column the value comes from.
     * @param values The Variant holding the column's value.
     * @param value The Variant that will be returned. User code should assign a value to this Variant.
     * @throws borland.jbcl.dataset.DataSetException
     */
    public void coerceFromColumn(StorageDataSet tableDataSet, Column column,
                                 Variant values, Variant value) throws DataSetException;
}
