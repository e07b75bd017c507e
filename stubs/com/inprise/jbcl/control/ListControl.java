// Stand-in for JBCL's ListControl: a JScrollPane over a single-selection JList of items, the first selected when
// items are set. Mouse listeners go to the list. It is never edited in place, so read-only changes nothing: selecting
// still works.
package com.inprise.jbcl.control;

import borland.jbcl.model.VectorSelection;
import java.awt.event.MouseListener;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class ListControl extends JScrollPane {
  private JList list = new JList();

  public ListControl() {
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    setViewportView(list);
  }

  public void setItems(Object[] items) {
    list.setListData(items == null ? new Object[0] : items);
    list.setSelectedIndex(0);
  }

  public Object get(int index) { return list.getModel().getElementAt(index); }

  public VectorSelection getSelection() {
    return new VectorSelection() {
      public int[] getAll() { return list.getSelectedIndices(); }
      public int getCount() { return list.getSelectedIndices().length; }
    };
  }

  public void setEditInPlace(boolean edit) {}
  public void setReadOnly(boolean readOnly) {}
  public void addMouseListener(MouseListener l) { list.addMouseListener(l); }
}
