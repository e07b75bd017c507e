// Stand-in for JGL's LessCollator: orders objects by their toString() under the default locale's Collator.
package com.objectspace.jgl.predicates;

import com.objectspace.jgl.BinaryPredicate;
import java.text.Collator;

public class LessCollator implements BinaryPredicate {
  private final Collator collator = Collator.getInstance();

  public boolean execute(Object first, Object second) {
    return collator.compare(first.toString(), second.toString()) < 0;
  }
}
