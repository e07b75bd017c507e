// Stand-in for JBCL's TextItemEditor: edits an item as text (its toString) in a JTextField; Enter ends the edit
// through the site, and getValue() gives the edited String. The site places the field.
package com.inprise.jbcl.view;

import borland.jbcl.model.ItemEditSite;
import borland.jbcl.model.ItemEditor;
import java.awt.Component;
import java.awt.Rectangle;
import javax.swing.JTextField;

public class TextItemEditor implements ItemEditor {
  JTextField field = new JTextField();
  private ItemEditSite site;

  public TextItemEditor() {
    field.addActionListener(e -> {
      if (site != null) site.safeEndEdit();
    });
  }

  public void startEdit(Object data, Rectangle bounds, ItemEditSite site) {
    this.site = site;
    field.setText(data == null ? "" : data.toString());
    field.setFont(site.getFont());
    field.setBounds(bounds);
    field.selectAll();
  }

  public void changeBounds(Rectangle bounds) { field.setBounds(bounds); }
  public boolean canPost() { return true; }
  public Object getValue() { return field.getText(); }
  public Component getComponent() { return field; }
  public void endEdit(boolean posted) { site = null; }
}
