// Stand-in for JBCL's HeaderEvent: a click on item index (a column, or a row for the row header) of a HeaderView.
package com.inprise.jbcl.view;

import borland.jbcl.util.DispatchableEvent;
import java.util.EventListener;

public class HeaderEvent extends DispatchableEvent {
  private int index;

  public HeaderEvent(HeaderView source, int index) {
    super(source);
    this.index = index;
  }

  public int getIndex() { return index; }
  public void dispatch(EventListener l) { ((HeaderListener)l).headerItemClicked(this); }
}
