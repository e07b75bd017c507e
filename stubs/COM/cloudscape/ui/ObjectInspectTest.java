// Stand-in for the engine's sample object that the stand-alone object inspector (ObjectInspectorLauncher.main)
// loads by name: a few fields of different kinds and a method without arguments to inspect.
package COM.cloudscape.ui;

import java.util.Hashtable;
import java.util.Vector;

public class ObjectInspectTest {
  public int number = 42;
  public String text = "text";
  protected double[] values = {1.5, 2.5};
  Vector list = new Vector();
  private Hashtable table = new Hashtable();

  public ObjectInspectTest() {
    list.addElement("first");
    table.put("key", "value");
  }

  public String describe() {
    return text + " " + number;
  }
}
