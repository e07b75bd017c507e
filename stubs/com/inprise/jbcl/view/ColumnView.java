// Stand-in for JBCL's ColumnView: how a grid shows one column: its header caption, its alignment code, and the
// painter and editor of its cells (null: the grid's own).
package com.inprise.jbcl.view;

import borland.jbcl.model.ItemEditor;
import borland.jbcl.model.ItemPainter;

public class ColumnView {
  private String caption;
  private int alignment;
  private ItemPainter itemPainter;
  private ItemEditor itemEditor;

  public String getCaption() { return caption; }
  public void setCaption(String caption) { this.caption = caption; }
  public int getAlignment() { return alignment; }
  public void setAlignment(int alignment) { this.alignment = alignment; }
  public ItemPainter getItemPainter() { return itemPainter; }
  public void setItemPainter(ItemPainter painter) { itemPainter = painter; }
  public ItemEditor getItemEditor() { return itemEditor; }
  public void setItemEditor(ItemEditor editor) { itemEditor = editor; }
}
