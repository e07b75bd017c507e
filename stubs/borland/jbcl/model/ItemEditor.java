// Stand-in for JBCL's ItemEditor: edits one item in place. startEdit shows the editor's component over bounds inside
// the site's component; endEdit(true) is called after getValue() has given the new item, endEdit(false) cancels.
package borland.jbcl.model;

import java.awt.Component;
import java.awt.Rectangle;

public interface ItemEditor {
  void startEdit(Object data, Rectangle bounds, ItemEditSite site);
  void changeBounds(Rectangle bounds);
  boolean canPost();
  Object getValue();
  Component getComponent();
  void endEdit(boolean posted);
}
