// Stand-in for JBCL's ExpandingTextItemEditor: a TextItemEditor whose field widens as the text outgrows it.
package com.inprise.jbcl.view;

public class ExpandingTextItemEditor extends TextItemEditor {
  public ExpandingTextItemEditor() {
    field.addCaretListener(e -> {
      int w = field.getPreferredSize().width;
      if (w > field.getWidth()) field.setSize(w, field.getHeight());
    });
  }
}
