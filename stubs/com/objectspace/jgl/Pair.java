// Stand-in for JGL's Pair: two objects held in public fields.
package com.objectspace.jgl;

public class Pair {
  public Object first;
  public Object second;

  public Pair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }
}
