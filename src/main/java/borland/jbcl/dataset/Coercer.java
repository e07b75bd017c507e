/*
 * Maps column indexes to Variant slots; a non-null slot routes that column's values through its
 * coerce listeners, init builds a row from the slots, coerceToColumn fills a row before storing,
 * and coerceFromColumn converts values read back.
 */
package borland.jbcl.dataset;

import borland.jbcl.util.Variant;

public class Coercer {
  private transient StorageDataSet dataSet;
  private transient Variant[] result;
  private transient Variant[] values;
  private transient int fromIndex, toIndex;

  public Coercer(StorageDataSet dataSet, Variant[] values,
                 int fromIndex, int toIndex) {
    this.dataSet = dataSet;
    this.values = values;
    this.fromIndex = fromIndex;
    this.toIndex = toIndex;
  }

  /**
   * Copies the given row, then within fromIndex to toIndex replaces each entry whose slot is
   * non-null with that slot.
   */
  public Variant[] init(Variant[] values) {
    result = new Variant[values.length];
    System.arraycopy(values, 0, result, 0, result.length);
    for (int i = fromIndex; i < toIndex; i++) {
      if (this.values[i] != null)
        result[i] = this.values[i];
    }
    return result;
  }

  /**
   * Converts each slotted value into src[i]: a listener must assign src[i] itself, otherwise the
   * slot's value is copied in.
   */
  public void coerceToColumn(Column[] dest, Variant[] src) throws DataSetException {
    for (int i = fromIndex; i < toIndex; i++) {
      if (values[i] != null) {
        Column col = dest[i];
        if (col.coerceToListener != null){
          col.coerceToListener.coerceToColumn(dataSet, col, values[i], src[i]);
        }
        else {
          src[i].setAsVariant(values[i]);
        }
      }
    }
  }

  /**
   * Indexed by col.index without checking fromIndex and toIndex; a column with no slot gets raw
   * back unchanged.
   */
  public Variant coerceFromColumn(Column col, Variant raw) throws DataSetException {
    int i = col.index;
    if (values[i] != null) {
      if (col.coerceFromListener != null) {
        col.coerceFromListener.coerceFromColumn(dataSet, col, raw, values[i]);
      }
      else {
        values[i].setAsVariant(raw);
      }
      return values[i];
    }
    return raw;
  }
}
