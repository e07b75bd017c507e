package COM.dradevo._119;

import borland.jbcl.model.ItemPaintSite;

import com.inprise.jbcl.view.ImageItemPainter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;

import javax.swing.ImageIcon;

/**
 * Paints a binary value (byte array or Variant) that holds a GIF, JPEG or PNG picture as that
 * picture; other values paint nothing.
 */
public class BinaryImagePainter extends ImageItemPainter {

  static Image toImage(Object data) {
    byte[] bytes = BitVaryingPainter.getBytes(data);
    if (bytes == null) return null;
    ImageIcon icon = new ImageIcon(bytes);
    return icon.getImageLoadStatus() == MediaTracker.COMPLETE ? icon.getImage() : null;
  }

  public Dimension getPreferredSize(Object data, Graphics g, int state, ItemPaintSite site) {
    return super.getPreferredSize(toImage(data), g, state, site);
  }

  public void paint(Object data, Graphics g, Rectangle r, int state, ItemPaintSite site) {
    super.paint(toImage(data), g, r, state, site);
  }
}
