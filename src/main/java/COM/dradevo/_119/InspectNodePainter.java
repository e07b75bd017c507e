/*
 * Paints inspector rows as selectable text by handing each node's getString text to the inherited
 * text painter, both for sizing and for painting.
 */
package COM.dradevo._119;

import borland.jbcl.model.ItemPaintSite;

import com.inprise.jbcl.view.SelectableTextItemPainter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

public class InspectNodePainter extends SelectableTextItemPainter {
  InspectNode inspectable;
  public InspectNodePainter()
  {
  }
  public Dimension getPreferredSize(Object obj, Graphics g, int tab, ItemPaintSite eds) {
    // obj must be an InspectNode; the last node seen stays in inspectable.
    inspectable = (InspectNode)obj;
    return super.getPreferredSize(inspectable.getString(),g,tab,eds);
  }
  public void paint(Object obj, Graphics g, Rectangle clip, int tab, ItemPaintSite eds) {
    inspectable = (InspectNode)obj;
    super.paint(inspectable.getString(),g,clip,tab,eds);
  }
}
