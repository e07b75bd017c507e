/*
 * Holds one result row and maps upper-cased column names to 1-based positions so values can be
 * read by name.
 */
package COM.dradevo._119;

import java.util.Hashtable;

public class ResultRow {

   Object[] rowObjects;
   Hashtable columnNames;

   public Object getObject(String name) {
      // The name is upper-cased before lookup: with "NAME" mapped to 1, getObject("name") returns
      // rowObjects[0]. An unknown name returns null.
      Object idx = columnNames.get(name.toUpperCase());
      if (idx==null) {
         return null;
      }
      Integer index = (Integer) idx;
      return rowObjects[index.intValue() - 1];
   }

   public Object[] getRowObjects() {
      return rowObjects;
   }

   public ResultRow(Object[] result, Hashtable columnNames) {
      rowObjects = result;
      this.columnNames = columnNames;
   }

   public ResultRow(String name, String columnName) {
      rowObjects = new Object[]{name};
      columnNames = new Hashtable();
      columnNames.put(columnName.toUpperCase(),new Integer(1));
   }
}
