package COM.dradevo._119;

import javax.swing.JPopupMenu;

public class DomainPopupMenu {
  public _1652 domain;
  public _1707 menuReceiver;

  public void setMenuReceiver (_1707 receiver) {
    this.menuReceiver = receiver;
  }

  /**
   * Subclasses override this. Left as null, getFullPopupMenu fails in combinePopups.
   */
  public JPopupMenu getPopupMenu () {return null;}

  /**
   * The builder's common items come first and the subclass items follow. The subclass popup is
   * left empty afterwards.
   */
  public JPopupMenu getFullPopupMenu () {
    DomainMenuBuilder builder = new DomainMenuBuilder (this.domain);
    builder.setMenuReceiver(this.menuReceiver);
    return this.combinePopups(builder.getPopupMenu(), this.getPopupMenu());
  }

  // adding a component to popup1 removes it from popup2
  public JPopupMenu combinePopups (JPopupMenu popup1, JPopupMenu popup2) {
    while (popup2.getComponentCount() > 0) {
      popup1.add (popup2.getComponentAtIndex(0));
    }
    return popup1;
  }

  public DomainPopupMenu (_1652 domain) {
    this.domain = domain;
  }

  public DomainPopupMenu () {}
}
