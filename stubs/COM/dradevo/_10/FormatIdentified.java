// Stand-in for the engine's FormatIdentified: an object stored in its own external form, tagged with a format id.
package COM.dradevo._10;

public interface FormatIdentified extends java.io.Externalizable {
  byte[] getFormatId();
}
