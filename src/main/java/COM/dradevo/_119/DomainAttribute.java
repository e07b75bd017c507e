/*
 * Extends the superclass text lookup with column attributes. A setter stores one of the codes
 * below in the inherited getter field, and the next getString call reads that code and asks the
 * domain, viewed as a Column, for the matching text.
 */
package COM.dradevo._119;

/**
 * Returns a domain attribute as text, chosen by the current getter.
 */
public class DomainAttribute extends DomainNamePainter {
	/**
	 * Codes start at 3; lower values are not handled here and match no case in getString.
	 */
	public static final int GETTYPE = 3;
	public static final int GETTYPECLASS = 4;
	public static final int GETLENGTH = 5;
	public static final int GETPRECISION = 6;
	public static final int GETNULLABLE = 7;
	public static final int GETVALUE = 8;
	public static final int IS_PRIMARY_KEY = 9;
	public static final int GETSCALE = 10;
	public static final int GETDEFAULTVALUE = 11;

	/**
	 * Returns an empty string without a domain. Otherwise the codes below replace the superclass
	 * value, and any other getter keeps it. Each case casts aDomain to Column.
	 */
	public String getString() {
		String result = "";
		if(aDomain == null)
			return result;
		// The superclass value is fetched first even when a case then replaces it.
		result = super.getString();
		switch(getter) {
			case GETTYPE:
				result = ((Column)aDomain).getType();
				break;
			case GETTYPECLASS:
				result = ((Column)aDomain).getTypeClass();
				break;
			case GETLENGTH:
				result = ((Column)aDomain).getLengthString();
				break;
			case GETPRECISION:
				result = ((Column)aDomain).getPrecisionString();
				break;
			case GETNULLABLE:
				result = ((Column)aDomain).getNullableString();
				break;
			case GETVALUE:
				result = ((Column)aDomain).getValue();
				break;
			case IS_PRIMARY_KEY:
				result = ((Column)aDomain).isPrimaryKeyString();
				break;
			case GETSCALE:
				result = ((Column)aDomain).getScaleString();
				break;
			case GETDEFAULTVALUE:
				result = ((Column)aDomain).getDefaultValue();
				break;
		}
		return result;
	}

	/**
	 * Each setter only switches getter; nothing is read until getString is called.
	 */
	public void setGetType() {
		getter = GETTYPE;
	}

	public void setGetTypeClass() {
		getter = GETTYPECLASS;
	}

	public void setGetLength() {
		getter = GETLENGTH;
	}

	public void setGetPrecision() {
		getter = GETPRECISION;
	}

	public void setGetScale() {
		getter = GETSCALE;
	}

	public void setGetNullable() {
		getter = GETNULLABLE;
	}

	public void setGetDefaultValue() {
		getter = GETDEFAULTVALUE;
	}

	public void setGetValue() {
		getter = GETVALUE;
	}

	public void setIsPrimaryKey() {
		getter = IS_PRIMARY_KEY;
	}
}
