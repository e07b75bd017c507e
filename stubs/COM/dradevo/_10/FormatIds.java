// Stand-in for the engine's FormatIds: the format id bytes of a format number (big-endian).
package COM.dradevo._10;

public class FormatIds {
  public static byte[] getFormatId(int formatNumber) {
    return new byte[] {(byte)(formatNumber >> 24), (byte)(formatNumber >> 16), (byte)(formatNumber >> 8), (byte)formatNumber};
  }
}
