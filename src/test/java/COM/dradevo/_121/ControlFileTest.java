/*
 * Saves a control file with ControlFileWriter, reads it back through a ControlFileReader on the
 * same path, and checks that each value returns. Empty field and record separators come back as
 * "," and the platform line separator.
 */
package COM.dradevo._121;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;

public class ControlFileTest {
  // Written as the import/export panel saves it, then read back as its Open does.
  @Test
  public void savedControlFileReadsBack() throws Exception {
    File file = File.createTempFile("ctl", ".ctl");
    file.deleteOnExit();
    // Creates the file as an empty file before ControlFileWriter opens its path.
    new FileOutputStream(file).close();
    ControlFileWriter ctl = new ControlFileWriter(file.getPath());
    ctl.saveProperty("FieldStartDelimiter", "\"");
    ctl.saveProperty("Null", "NULL");
    // An empty separator is saved here, yet the reader returns "," for it below.
    ctl.saveFieldSeparator("");
    ctl.saveRecordSeparator("");
    // The spaces after the commas are accepted: "8, 12,4" reads back as {8, 12, 4}.
    ctl.saveProperty("ColumnWidths", "8, 12,4");
    ctl.saveProperty("Format", "ASCII_FIXED");

    // A new ControlFileWriter on the same path serves as the ControlFileReader, so everything is
    // read from the file rather than from the first writer.
    ControlFileReader reader = new ControlFileWriter(file.getPath());
    assertEquals("ASCII_FIXED", reader.getFormat());
    assertEquals("\"", reader.getFieldStartDelimiter());
    assertEquals("NULL", reader.getNullString());
    assertEquals(",", reader.getFieldSeparator());
    assertEquals(System.getProperty("line.separator"), reader.getRecordSeparator());
    assertArrayEquals(new int[] {8, 12, 4}, reader.getColumnWidths());
  }
}
