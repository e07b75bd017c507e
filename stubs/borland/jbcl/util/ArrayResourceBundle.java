// Stand-in for JBCL's ArrayResourceBundle: a resource bundle whose entries are read by position from getContents().
package borland.jbcl.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

public abstract class ArrayResourceBundle extends ResourceBundle {
  private Object[] contents;

  protected abstract Object[] getContents();

  public Object getObject(int index) {
    if (contents == null) contents = getContents();
    return contents[index];
  }

  protected Object handleGetObject(String key) { return null; }
  public Enumeration getKeys() { return Collections.emptyEnumeration(); }
}
