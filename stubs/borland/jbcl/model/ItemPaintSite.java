// Stand-in for JBCL's ItemPaintSite: the control an ItemPainter paints for, giving its colours and font.
package borland.jbcl.model;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

public interface ItemPaintSite {
  Color getBackground();
  Color getForeground();
  Font getFont();
  Component getSiteComponent();
}
