// Stand-in for JGL's ArrayIterator (upper-case package): a position in an Array, from begin() to atEnd().
package COM.objectspace.jgl;

public class ArrayIterator {
  private final Array array;
  private int index;

  ArrayIterator(Array array) {
    this.array = array;
  }

  public boolean atEnd() { return index >= array.size(); }

  public void advance() { index++; }

  public Object get() { return array.get(index); }
}
