/*
 * Holds the DbObject and MenuReceiver for a popup menu. getFullPopupMenu builds save and undo
 * items with SaveUndoMenu and appends the items of getPopupMenu after them.
 */
package COM.dradevo._119;

import javax.swing.JPopupMenu;

public class DomainPopupMenu {
  public DbObject domain;
  public MenuReceiver menuReceiver;

  public void setMenuReceiver (MenuReceiver receiver) {
    this.menuReceiver = receiver;
  }

  /**
   * Returns null here, so getFullPopupMenu needs a subclass that overrides this to return a menu.
   */
  public JPopupMenu getPopupMenu () {return null;}

  public JPopupMenu getFullPopupMenu () {
    SaveUndoMenu builder = new SaveUndoMenu (this.domain);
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

  public DomainPopupMenu (DbObject domain) {
    this.domain = domain;
  }

  public DomainPopupMenu () {}
}
