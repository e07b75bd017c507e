package COM.dradevo._119;

import borland.jbcl.model.ItemPaintSite;
import borland.jbcl.model.ItemPainter;
import borland.jbcl.util.InputStreamToByteArray;
import borland.jbcl.util.Variant;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.InputStream;

/**
 * Paints BIT and BIT VARYING values of columns up to MAX_HEX_SIZE long as hex text; longer ones
 * are taken for images, which BinaryImagePainter paints, and are left alone here.
 */
public class BitVaryingPainter implements ItemPainter {
  static final int MAX_HEX_SIZE = 1024;
  int columnSize;

  public void setColumnSize(int size) {
    columnSize = size;
  }

  public boolean isHex() {
    return columnSize <= MAX_HEX_SIZE;
  }

  /**
   * Two hex digits per byte, separated by spaces: {1, -1} gives "01 ff". null gives "".
   */
  public static String createFormattedHex(byte[] bytes) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; bytes != null && i < bytes.length; i++) {
      if (i > 0) sb.append(' ');
      sb.append(Character.forDigit((bytes[i] >> 4) & 15, 16)).append(Character.forDigit(bytes[i] & 15, 16));
    }
    return sb.toString();
  }

  /**
   * The bytes of a grid value: a byte array or stream, or a Variant holding one; else null.
   */
  static byte[] getBytes(Object data) {
    if (data instanceof Variant) data = ((Variant)data).getObject();
    try {
      if (data instanceof InputStream) return InputStreamToByteArray.getBytes((InputStream)data);
    }
    catch (Exception e) {
      return null;
    }
    return data instanceof byte[] ? (byte[])data : null;
  }

  public Dimension getPreferredSize(Object data, Graphics g, int state, ItemPaintSite site) {
    if (!isHex()) return new Dimension(0, 0);
    FontMetrics fm = g.getFontMetrics(site.getFont());
    return new Dimension(fm.stringWidth(createFormattedHex(getBytes(data))) + 4, fm.getHeight() + 2);
  }

  public void paint(Object data, Graphics g, Rectangle r, int state, ItemPaintSite site) {
    if (!isHex()) return;
    g.setFont(site.getFont());
    g.setColor(site.getForeground());
    FontMetrics fm = g.getFontMetrics();
    g.drawString(createFormattedHex(getBytes(data)), r.x + 2, r.y + (r.height + fm.getAscent() - fm.getDescent()) / 2);
  }
}
