// Stand-in for JBCL's ItemEditSite: the control an ItemEditor edits in; safeEndEdit asks it to post and end the edit.
package borland.jbcl.model;

public interface ItemEditSite extends ItemPaintSite {
  void safeEndEdit();
}
