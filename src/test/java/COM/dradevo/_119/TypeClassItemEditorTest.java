/*
 * Starts a TypeClassItemEditor on a BigInteger through a minimal edit site. Until the text is
 * edited it returns the very object it was given. After its text field is set to "7", it returns a
 * new BigInteger equal to 7.
 */
package COM.dradevo._119;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import borland.jbcl.model.ItemEditSite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.math.BigInteger;
import javax.swing.JTextField;
import org.junit.Test;

// A Java-class cell of the Data tab is edited as text and becomes a new object of its class.
public class TypeClassItemEditorTest {
  @Test
  public void editedTextBecomesObjectOfTheSameClass() {
    // An edit site with fixed colours and font, a null site component and a safeEndEdit that does
    // nothing.
    ItemEditSite site = new ItemEditSite() {
      public void safeEndEdit() {}
      public Color getBackground() { return Color.white; }
      public Color getForeground() { return Color.black; }
      public Font getFont() { return new Font("Dialog", Font.PLAIN, 12); }
      public Component getSiteComponent() { return null; }
    };
    BigInteger five = new BigInteger("5");
    TypeClassItemEditor editor = new TypeClassItemEditor(null);
    editor.startEdit(five, new Rectangle(), site);
    // While the text is untouched, the editor hands back the same instance, not an object rebuilt
    // from its text.
    assertSame(five, editor.getValue());
    ((JTextField)editor.getComponent()).setText("7");
    assertEquals(new BigInteger("7"), editor.getValue());
  }
}
