// Stand-in for JBCL's InputStreamToByteArray: reads a stream to its end into a byte array.
package borland.jbcl.util;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamToByteArray {
  public static byte[] getBytes(InputStream in) throws IOException { return in.readAllBytes(); }
}
