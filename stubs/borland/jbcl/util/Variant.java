// Stand-in for JBCL's Variant: one value together with its type code (the codes the data-set files use).
package borland.jbcl.util;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public class Variant {
  public static final int UNASSIGNED_NULL = 0, ASSIGNED_NULL = 1, BYTE = 2, SHORT = 3, INT = 4, LONG = 5, FLOAT = 6,
      DOUBLE = 7, BIGDECIMAL = 10, BOOLEAN = 11, INPUTSTREAM = 12, DATE = 13, TIME = 14, TIMESTAMP = 15, STRING = 16,
      OBJECT = 17;
  private int type;
  private Object value;

  /** A null value of a non-null type becomes ASSIGNED_NULL. */
  public void setAsObject(Object value, int type) {
    this.value = value;
    this.type = value == null && type > ASSIGNED_NULL ? ASSIGNED_NULL : type;
  }
  public void setAsVariant(Variant v) { setAsObject(v.value, v.type); }

  public int getType() { return type; }
  public boolean isNull() { return type == UNASSIGNED_NULL || type == ASSIGNED_NULL; }

  public byte getByte() { return ((Number)value).byteValue(); }
  public short getShort() { return ((Number)value).shortValue(); }
  public int getInt() { return ((Number)value).intValue(); }
  public long getLong() { return ((Number)value).longValue(); }
  public float getFloat() { return ((Number)value).floatValue(); }
  public double getDouble() { return ((Number)value).doubleValue(); }
  public BigDecimal getBigDecimal() { return (BigDecimal)value; }
  public boolean getBoolean() { return ((Boolean)value).booleanValue(); }
  public InputStream getInputStream() { return (InputStream)value; }
  public Date getDate() { return (Date)value; }
  public Time getTime() { return (Time)value; }
  public Timestamp getTimestamp() { return (Timestamp)value; }
  public String getString() { return (String)value; }
  public Object getObject() { return value; }

  public boolean equals(Object o) {
    if (!(o instanceof Variant)) return false;
    Variant v = (Variant)o;
    return isNull() ? v.isNull() : v.type == type && value.equals(v.value);
  }
  public int hashCode() { return value == null ? 0 : value.hashCode(); }
  public String toString() { return value == null ? "" : value.toString(); }
}
