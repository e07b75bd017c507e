// Stand-in for JGL's Array (upper-case package): a growable sequence walked with an ArrayIterator; java.util.ArrayList holds the elements.
package COM.objectspace.jgl;

public class Array extends java.util.ArrayList {
  public ArrayIterator begin() {
    return new ArrayIterator(this);
  }
}
