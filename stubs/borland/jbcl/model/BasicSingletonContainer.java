// Stand-in for JBCL's BasicSingletonContainer: a model holding a single item.
package borland.jbcl.model;

public class BasicSingletonContainer {
  private Object data;

  public Object get() { return data; }
  public void set(Object data) { this.data = data; }
}
