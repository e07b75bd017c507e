// Stand-in for the engine's column default descriptor (catalog column "columnDefault"; Derby's
// org.apache.derby.catalog.DefaultInfo, handed on by the stand-in driver).
package COM.dradevo._33;

public interface DefaultInfo {
  String getDefaultText();
}
