// Stand-in for JBCL's InputStreamToByteArray: reads a stream to its end into a byte array, a markable one (a data
// set's value) from its start, as ParameterBinder rewinds it, so that each reader gets the whole value.
package borland.jbcl.util;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamToByteArray {
  public static byte[] getBytes(InputStream in) throws IOException {
    if (in.markSupported()) in.reset();
    return in.readAllBytes();
  }
}
