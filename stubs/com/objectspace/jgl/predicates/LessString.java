// Stand-in for JGL's LessString: orders objects by their toString().
package com.objectspace.jgl.predicates;

import com.objectspace.jgl.BinaryPredicate;

public class LessString implements BinaryPredicate {
  public boolean execute(Object first, Object second) {
    return first.toString().compareTo(second.toString()) < 0;
  }
}
