package borland.jbcl.layout;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Rectangle;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import org.junit.Test;

public class XYLayoutTest {
  @Test
  public void placesByConstraintsWithPreferredSizeForMinusOne() {
    JPanel p = new JPanel(new XYLayout());
    p.setBorder(BorderFactory.createEmptyBorder(5, 7, 0, 0));
    JButton ok = new JButton("OK"), cancel = new JButton("Cancel");
    p.add(ok, new XYConstraints(100, 3, 80, -1));
    p.add(cancel, new XYConstraints(185, 3, -1, 25));
    p.setSize(400, 100);
    p.doLayout();
    assertEquals(new Rectangle(107, 8, 80, ok.getPreferredSize().height), ok.getBounds());
    assertEquals(new Rectangle(192, 8, cancel.getPreferredSize().width, 25), cancel.getBounds());
    assertEquals(new Dimension(192 + cancel.getPreferredSize().width, 33), p.getPreferredSize());
  }

  @Test
  public void setWidthAndHeightGiveThePreferredSize() {
    XYLayout xy = new XYLayout();
    JPanel p = new JPanel(xy);
    p.add(new JButton("x"), new XYConstraints(10, 10, 50, 20));
    xy.setWidth(300);
    xy.setHeight(120);
    assertEquals(new Dimension(300, 120), p.getPreferredSize());
  }
}
