/*
 * A filtering document keeps the field to a string of at most maxDigits digits, and getValue reads
 * it back as an int no lower than minimum.
 */
package COM.dradevo._119;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field taking only digits, at most maxDigits of them. An empty field has the value minimum.
 */
public class BoundedIntegerField extends JTextField {
  int minimum;

  public BoundedIntegerField(int minimum, final int maxDigits) {
    this.minimum = minimum;
    setDocument(new PlainDocument() {
      public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        for (int i = 0; i < str.length(); i++)
          if (!Character.isDigit(str.charAt(i))) return;
        // The limit counts existing text, so with maxDigits 3 and "12" present, inserting "34" is
        // dropped whole.
        if (getLength() + str.length() <= maxDigits) super.insertString(offs, str, a);
      }
    });
  }

  public int getValue() {
    String text = getText();
    // Values below minimum are raised to it, so minimum 5 and text "2" give 5.
    return text.length() == 0 ? minimum : Math.max(minimum, Integer.parseInt(text));
  }
}
