/*
 * Extends the standard Swing selection model, passing every change to the superclass and then
 * recording the affected rows in order, which getOrder returns. shiftOrder holds only the rows
 * added by the latest shift-extended range, so the next range change can take them back out of
 * order before adding its own rows.
 */
package COM.dradevo._119;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;

//used for storing the order in which you select objects in the list.
public class OrderedListSelectionModel extends DefaultListSelectionModel {

  Vector order  /*of type Integer*/;
  Vector shiftOrder  /*of type Integer*/;

  public OrderedListSelectionModel() {
    order = new Vector();
    shiftOrder = new Vector();
  }

  public void clearSelection() {
    super.clearSelection();
    order.removeAllElements();
    shiftOrder.removeAllElements();
  }

  public void setSelectionInterval(int index0, int index1) {
    // Calls with -1 are dropped; a new selection restarts the order with index0 alone.
    if (index0 == -1 || index1 == -1) return;
    super.setSelectionInterval(index0, index1);
    order.removeAllElements();
    shiftOrder.removeAllElements();
    order.addElement(new Integer(index0));
  }

  public void addSelectionInterval(int index0, int index1) {
    // Only index0 is recorded, so an add that spans several rows records just its first row.
    super.addSelectionInterval(index0, index1);
    order.addElement(new Integer(index0));
  }

  public void removeSelectionInterval(int index0, int index1) {
    super.removeSelectionInterval(index0, index1);
    // Integer equality is by value, so the matching entry is removed even though a new Integer is
    // passed.
    order.removeElement(new Integer(index0));
  }

  public void setLeadSelectionIndex(int leadIndex) {
    super.setLeadSelectionIndex(leadIndex);
    int i;
    if (shiftOrder.size() != 0) { // reverse previous Shift clicks
      Enumeration shiftEnum = shiftOrder.elements();
      while (shiftEnum.hasMoreElements()) {
        Integer i2 = (Integer)shiftEnum.nextElement();
        order.removeElement(i2);
      }
    }
    shiftOrder.removeAllElements();
    // Example: anchor 2 and lead 5 add 3, 4 and 5; moving the lead to 4 then removes those three
    // and adds 3 and 4. The anchor row itself is never added here.
    int anchorIndex = getAnchorSelectionIndex();
    if (anchorIndex < leadIndex) { // downward shift
      for (i = anchorIndex + 1; i <= leadIndex; i++) addToBoth(i);
    }
    else { // upward shift
      for (i = anchorIndex - 1; i >= leadIndex; i--) addToBoth(i);
    }
  }

  public void addToBoth(int index) {
    // Rows already in order are skipped, so no row is recorded twice and shiftOrder never holds
    // rows chosen by plain clicks.
    boolean skipIt = false;
    Enumeration orderEnum = order.elements();
    while (orderEnum.hasMoreElements()) {
      Integer j = (Integer)orderEnum.nextElement();
      if (index == j.intValue()) {
        skipIt = true;
        break;
      }
    }
    if (!skipIt) {
      Integer i = new Integer(index);
      order.addElement(i);
      shiftOrder.addElement(i);
    }
  }

  public void printOrder() {
    System.out.println("*******************");
    Enumeration orderEnum = order.elements();
    while (orderEnum.hasMoreElements()) {
      Integer i = (Integer)orderEnum.nextElement();
      System.out.println(i.intValue());
    }
  }

  public void printShiftOrder() {
    System.out.println("***SHIFT**");
    Enumeration shiftEnum = shiftOrder.elements();
    while (shiftEnum.hasMoreElements()) {
      Integer i = (Integer)shiftEnum.nextElement();
      System.out.println(i.intValue());
    }
  }


  public Vector getOrder() {
    // Returns the live vector, not a copy.
    return order;
  }




}
