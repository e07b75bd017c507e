/*
 * Supplies the message texts for the SQL dataset package as an array resource bundle, where
 * callers pick a message by its position in the array returned by getContents. Positions matter:
 * the resolution errors format entries 2, 3 and 4 with the table name as {0}, so adding or
 * removing an entry shifts every later index.
 */
package borland.sql.dataset;

import borland.jbcl.util.ArrayResourceBundle;

/**
 * ResTable is a repository for the message strings used by the SQL DataSet
 * Package. It provides localizable messages for the Package.
 */
public class ResTable extends ArrayResourceBundle {
  /**
   * Matches this class's full name, so moving or renaming the class means changing this string
   * too.
   */
  static String className = "borland.sql.dataset.ResTable";

  /**
   * Builds a new array on every call.
   */
  protected Object[] getContents() {
    return new String[] { 
        /* 0 */"Connection Descriptor= {0}, {1}, {2}, {3}, {4}, {5}",
        /* 1 */"Cannot Serialize this database, since the Jdbc Connection is set externally.",
        /* 2 */"An error occurred saving a change to the {0} table",
        /* 3 */"An error occurred deleting a row in the {0} table",
        /* 4 */"An error occurred adding a row to the {0} table",
        /* 5 */"CALC_", "\n\nQuery:\n{0}\n\nRow values used for finding existing row:\n{1}",
        /* 7 */"JDBC Connection information", "Transaction isolation level",
        /* 9 */"Use schema name during metadata fetch", "Prefix field names with tablename",
        /* 11 */"Space pad CHAR fields", "Reuse jdbc statements",
        /* 13 */"Use transactions during saveChanges", "SQL identifiers are case sensitive",
        /* 15 */"SQL quoted identifiers are case sensitive", "Database to resolve to",
        /* 17 */"Update mode",
        /* 18 */"seconds to wait before timing out a resolver query",
        /* 19 */"Accumulate data", "Query descriptor", 
        /* 21 */"Procedure descriptor",
        /* 22 */"Procedure for inserting new data", "Procedure for updating existing data",
        /* 24 */"Procedure for deleting data" };
  }
}
