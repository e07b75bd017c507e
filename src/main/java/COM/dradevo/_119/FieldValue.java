/*
 * Wraps one value of any primitive type, or an object, in a typed public field and records in
 * fieldNum which field holds it. getField uses that number as an index into the declared fields,
 * and getInspectable passes this object and that field to InspectNodeFactory to build an inspector
 * node.
 */
package COM.dradevo._119;

import java.lang.reflect.Field;

public class FieldValue {
	public Object theObject;
	public int theInt;
	public boolean theBoolean;
	public byte theByte;
	public char theChar;
	public short theShort;
	public long theLong;
	public float theFloat;
	public double theDouble;
	public int fieldNum;

  // the held value's field, looked up by its declaration index
  public Field getField() {
    return getClass().getDeclaredFields()[fieldNum];
  }

  public InspectNode getInspectable() {
    return InspectNodeFactory.createFromField(this,getField());
  }

  public FieldValue (Object o) {
    fieldNum = OBJECT;
    theObject = o;
  }

  public FieldValue(int i) {
		fieldNum = INT;
		theInt = i;
	}

  public FieldValue(boolean i) {
		fieldNum = BOOLEAN;
		theBoolean = i;
	}

  public FieldValue(byte i) {
		fieldNum = BYTE;
		theByte = i;
	}

  public FieldValue(char i) {
		fieldNum = CHAR;
		theChar = i;
	}

  public FieldValue(short i) {
		fieldNum = SHORT;
		theShort = i;
	}

  public FieldValue(long i) {
		fieldNum = LONG;
		theLong = i;
	}

  public FieldValue(float i) {
		fieldNum = FLOAT;
		theFloat = i;
	}

  public FieldValue(double i) {
		fieldNum = DOUBLE;
		theDouble = i;
	}

	/**
	 * Each code equals the position of its value field among the declared fields, from theObject
	 * at 0 to theDouble at 8, so the fields must not be reordered without changing these codes.
	 */
	public final static int OBJECT = 0;
	public final static int INT = 1;
	public final static int BOOLEAN = 2;
	public final static int BYTE = 3;
	public final static int CHAR = 4;
	public final static int SHORT = 5;
	public final static int LONG = 6;
	public final static int FLOAT = 7;
	public final static int DOUBLE = 8;

}
