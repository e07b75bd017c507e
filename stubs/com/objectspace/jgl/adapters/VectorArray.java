// Stand-in for JGL's VectorArray: a view of a java.util.Vector; changes go into that Vector.
package com.objectspace.jgl.adapters;

import java.util.Enumeration;
import java.util.Vector;

public class VectorArray {
  private final Vector vector;

  public VectorArray(Vector vector) {
    this.vector = vector;
  }

  public VectorArray() {
    this(new Vector());
  }

  public Vector getVector() { return vector; }

  public Enumeration elements() { return vector.elements(); }

  public int size() { return vector.size(); }
}
