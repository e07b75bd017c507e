// Stand-in for JBCL's FastStringBuffer: an editable string of characters.
package borland.jbcl.util;

public class FastStringBuffer {
  private StringBuilder b;

  public FastStringBuffer() { b = new StringBuilder(); }
  public FastStringBuffer(String s) { b = new StringBuilder(s); }

  public FastStringBuffer append(char c) { b.append(c); return this; }
  public FastStringBuffer append(String s) { b.append(s); return this; }
  public FastStringBuffer insert(int pos, String s) { b.insert(pos, s); return this; }
  public void removeCharsAt(int pos, int count) { b.delete(pos, pos + count); }
  public char charAt(int i) { return b.charAt(i); }
  public void setCharAt(int i, char c) { b.setCharAt(i, c); }
  public int length() { return b.length(); }
  public String toString() { return b.toString(); }
}
