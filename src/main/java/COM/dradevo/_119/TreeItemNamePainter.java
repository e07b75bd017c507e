package COM.dradevo._119;

import borland.jbcl.model.ItemPaintSite;

import com.inprise.jbcl.view.SelectableTextItemPainter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Draws tree items by their name. Every item must be a DbObject, or the cast fails.
 */
public class TreeItemNamePainter extends SelectableTextItemPainter {
  public Dimension getPreferredSize(Object item, Graphics g, int row, ItemPaintSite site) {
    return super.getPreferredSize(((DbObject)item).getName(), g, row, site);
  }

  /**
   * Both measuring and painting use the name, so the preferred size matches the drawn text.
   */
  public void paint(Object item, Graphics g, Rectangle bounds, int row, ItemPaintSite site) {
    super.paint(((DbObject)item).getName(), g, bounds, row, site);
  }

}
