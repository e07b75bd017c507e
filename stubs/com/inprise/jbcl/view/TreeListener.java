// Stand-in for JBCL's TreeListener: told when a tree node expands, before its children are shown, so it can fill
// them in.
package com.inprise.jbcl.view;

import java.util.EventListener;

public interface TreeListener extends EventListener {
  void nodeExpanded(TreeEvent e);
}
