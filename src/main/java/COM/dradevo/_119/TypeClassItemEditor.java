package COM.dradevo._119;

import borland.jbcl.model.ItemEditSite;
import borland.jbcl.util.Variant;

import com.inprise.jbcl.view.TextItemEditor;

import java.awt.Frame;
import java.awt.Rectangle;

/**
 * Grid editor for columns holding objects of a Java class. The object is edited as its text; a
 * changed text becomes a new object of the same class through its String constructor. When the
 * class has none, an error dialog on the owner frame says so and the object stays.
 */
public class TypeClassItemEditor extends TextItemEditor {
  Frame owner;
  Object data;

  public TypeClassItemEditor(Frame owner) {
    this.owner = owner;
  }

  public void startEdit(Object data, Rectangle rect, ItemEditSite site) {
    this.data = data instanceof Variant ? ((Variant)data).getObject() : data;
    super.startEdit(this.data == null ? "" : this.data.toString(), rect, site);
  }

  public Object getValue() {
    String text = String.valueOf(super.getValue());
    if (data == null) return text.length() == 0 ? null : text;
    if (text.equals(data.toString())) return data;
    try {
      return data.getClass().getConstructor(new Class[] {String.class}).newInstance(new Object[] {text});
    }
    catch (Exception e) {
      new ErrorDialog(owner, e);
      return data;
    }
  }
}
