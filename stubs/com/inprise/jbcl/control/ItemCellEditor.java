// Part of the JBCL control stand-ins: lets an ItemEditor edit a grid cell or tree node in place, the control's inner
// component being its ItemEditSite. An edit the model refuses (its set throws) stays open; the refusal is kept.
package com.inprise.jbcl.control;

import borland.jbcl.model.ItemEditSite;
import borland.jbcl.model.ItemEditor;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;

abstract class ItemCellEditor extends AbstractCellEditor implements ItemEditSite {
  private JComponent site;
  private ItemEditor editor;
  RuntimeException failure;

  ItemCellEditor(JComponent site) { this.site = site; }

  Component start(ItemEditor editor, Object data, Rectangle bounds) {
    this.editor = editor;
    editor.startEdit(data, bounds, this);
    return editor.getComponent();
  }

  public Object getCellEditorValue() { return editor.getValue(); }

  public boolean isCellEditable(EventObject e) {
    return !(e instanceof MouseEvent) || ((MouseEvent)e).getClickCount() >= 2;
  }

  public boolean stopCellEditing() {
    failure = null;
    if (!editor.canPost()) return false;
    try {
      fireEditingStopped();
    } catch (RuntimeException x) {
      failure = x;
      return false;
    }
    editor.endEdit(true);
    return true;
  }

  public void cancelCellEditing() {
    editor.endEdit(false);
    fireEditingCanceled();
  }

  public void safeEndEdit() { stopCellEditing(); }
  public Color getBackground() { return site.getBackground(); }
  public Color getForeground() { return site.getForeground(); }
  public Font getFont() { return site.getFont(); }
  public Component getSiteComponent() { return site; }
}
