// Stand-in for JBCL's HeaderListener: told when an item of a grid header is clicked.
package com.inprise.jbcl.view;

import java.util.EventListener;

public interface HeaderListener extends EventListener {
  void headerItemClicked(HeaderEvent e);
}
