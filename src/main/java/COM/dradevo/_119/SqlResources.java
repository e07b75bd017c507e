/*
 * Opens the sql.properties and repsql.properties resources stored beside this class. Each method
 * returns null when the class cannot be loaded or the resource is not found, and the caller owns
 * the returned stream and must close it.
 */
package COM.dradevo._119;

import java.io.InputStream;

public class SqlResources
{
  private static final String CLASS_NAME = "COM.dradevo._119.SqlResources";

  public static InputStream getSQLProperties()
  {
    InputStream is = null;
    Class c;

    try
    {
      // The relative resource name resolves inside this class's package.
      c = Class.forName("COM.dradevo._119.SqlResources");
      is = c.getResourceAsStream("sql.properties");
    }
    catch(ClassNotFoundException e)
    {
      is = null;
    }

    return is;
  }

  public static InputStream getRepSQLProperties()
  {
    InputStream is = null;
    Class c;

    try
    {
      c = Class.forName("COM.dradevo._119.SqlResources");
      is = c.getResourceAsStream("repsql.properties");
    }
    catch(ClassNotFoundException e)
    {
      is = null;
    }

    return is;
  }
}
