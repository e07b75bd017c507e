// Stand-in for JBCL's HeaderAdapter: a HeaderListener that ignores the event.
package com.inprise.jbcl.view;

public class HeaderAdapter implements HeaderListener {
  public void headerItemClicked(HeaderEvent e) {}
}
