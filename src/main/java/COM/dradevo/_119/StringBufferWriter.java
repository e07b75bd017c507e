package COM.dradevo._119;

import java.io.Writer;

/**
 * Collects everything written to it; toString returns the text.
 */
public class StringBufferWriter extends Writer {
  StringBuffer buffer = new StringBuffer();

  public StringBufferWriter() {
  }

  public void write(char[] cbuf, int off, int len) {
    buffer.append(cbuf, off, len);
  }

  public void flush() {
  }

  public void close() {
  }

  public String toString() {
    return buffer.toString();
  }
}
