// Stand-in for JGL's Sorting: sorts a VectorArray in place by a "less than" predicate, through java.util sorting.
package com.objectspace.jgl.algorithms;

import com.objectspace.jgl.BinaryPredicate;
import com.objectspace.jgl.adapters.VectorArray;
import java.util.Collections;

public class Sorting {
  public static void sort(VectorArray array, BinaryPredicate less) {
    Collections.sort(array.getVector(), (a, b) -> less.execute(a, b) ? -1 : less.execute(b, a) ? 1 : 0);
  }
}
