// Stand-in for JBCL's TreeAdapter: a TreeListener that ignores the event.
package com.inprise.jbcl.view;

public class TreeAdapter implements TreeListener {
  public void nodeExpanded(TreeEvent e) {}
}
