// Stand-in for the engine tool's StatementFinder: Derby's ij StatementFinder splits the input at ';' (outside quotes and comments).
package COM.dradevo._120;

import java.io.InputStream;
import org.apache.derby.iapi.tools.i18n.LocalizedInput;

public class StatementFinder extends org.apache.derby.impl.tools.ij.StatementFinder {
  public StatementFinder(InputStream in) {
    super(new LocalizedInput(in), null);
  }
}
