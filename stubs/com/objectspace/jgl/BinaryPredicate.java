// Stand-in for JGL's BinaryPredicate: a test on two objects (used as an ordering by Sorting).
package com.objectspace.jgl;

public interface BinaryPredicate {
  boolean execute(Object first, Object second);
}
