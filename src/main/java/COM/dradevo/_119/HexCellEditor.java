/*
 * Cell editor that shows binary cell data as formatted hex text. It reads the bytes from a
 * Variant's input stream or takes them directly as a byte array.
 */
package COM.dradevo._119;

import borland.jbcl.model.ItemEditSite;
import borland.jbcl.util.InputStreamToByteArray;
import borland.jbcl.util.Variant;

import java.awt.Rectangle;
import java.io.InputStream;

public class HexCellEditor extends CellTextEditor{

  public void startEdit(Object data, Rectangle rect, ItemEditSite site) {

    byte[] bytes = null;
    if (data instanceof Variant) {
      InputStream in = ((Variant)data).getInputStream();
      try {
        bytes = InputStreamToByteArray.getBytes(in);
      }
      catch (Exception exc) { exc.printStackTrace();}
    }
    else
      bytes = (byte[])data;

    String display = BitVaryingPainter.createFormattedHex(bytes);
    super.startEdit(display, rect,site);
    // Assigned after super.startEdit, so this.data ends up holding the original object rather than
    // the hex string.
    this.data = data;

  }
}
