// Stand-in for JBCL's column formatter: turns a column's values into text and text back into values of the
// column's type. The pattern, when set, is a SimpleDateFormat pattern for date, time and timestamp columns.
package borland.jbcl.dataset;

import borland.jbcl.util.Variant;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class VariantFormatter {
  private Column column;
  private String pattern;

  VariantFormatter(Column column) { this.column = column; }

  public String getPattern() { return pattern; }
  public void setPattern(String pattern) { this.pattern = pattern; }

  public String format(Variant v) {
    return pattern != null && v.getObject() instanceof java.util.Date ? new SimpleDateFormat(pattern).format(v.getObject()) : v.toString();
  }

  /** Empty text is a null value; text that is no value of the column's type throws. */
  public void parse(String s, Variant v) throws ParseException {
    int type = column.getDataType();
    Object o = s;
    if (s == null || s.length() == 0) o = null;
    else if (type >= Variant.DATE && type <= Variant.TIMESTAMP && pattern != null) {
      long t = new SimpleDateFormat(pattern).parse(s).getTime();
      o = type == Variant.DATE ? new java.sql.Date(t) : type == Variant.TIME ? (Object)new java.sql.Time(t) : new java.sql.Timestamp(t);
    }
    else switch (type) {
      case Variant.BYTE: case Variant.SHORT: case Variant.INT: o = Integer.valueOf(s.trim()); break;
      case Variant.LONG: o = Long.valueOf(s.trim()); break;
      case Variant.FLOAT: o = Float.valueOf(s.trim()); break;
      case Variant.DOUBLE: o = Double.valueOf(s.trim()); break;
      case Variant.BIGDECIMAL: o = new BigDecimal(s.trim()); break;
      case Variant.BOOLEAN: o = Boolean.valueOf(s.trim()); break;
      case Variant.DATE: o = java.sql.Date.valueOf(s.trim()); break;
      case Variant.TIME: o = java.sql.Time.valueOf(s.trim()); break;
      case Variant.TIMESTAMP: o = java.sql.Timestamp.valueOf(s.trim()); break;
      case Variant.INPUTSTREAM: o = new java.io.ByteArrayInputStream(s.getBytes()); break;
    }
    v.setAsObject(o, o == null ? Variant.UNASSIGNED_NULL : type);
  }
}
