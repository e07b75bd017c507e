package borland.jbcl.dataset;

import borland.jbcl.util.Variant;

import java.util.EventListener;

/**
 *
 * <p> To get notification when a value is set to a column, user code can implement the CoerceToListener interface.
 */

public interface CoerceToListener extends EventListener {
  /**
   * Called while a value is coerced to a column.
   * The listener can coerce or otherwise alter the value before it is stored in the column.
   * @param tableDataSet The StorageDataSet that owns the column.
   * @param column The Column the value is set to.
   * @param values The Variant that is about to be set.
   * @param value The variant that will be set. User code should assign a value to this Variant.
   * @throws borland.jbcl.dataset.DataSetException
   */
  public void coerceToColumn(StorageDataSet tableDataSet, Column column,
                             Variant values, Variant value) throws DataSetException;
}
