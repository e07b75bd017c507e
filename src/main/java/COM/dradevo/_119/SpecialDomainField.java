package COM.dradevo._119;

/**
 * An 'SpecialDomainField' is a 'DomainField' with additional
 * getters.
 */
public class SpecialDomainField extends DomainNamePainter {
	/**
	 * Getter codes for the three extra getters.
	 */
	public final static int GETTYPE = 3;
	public final static int GETUNIQUE = 4;
	public final static int GETCOLUMNS = 5;

	/**
	 * Returns the String value of the domain's attribute shown in this field,
	 * using the method selected by the current getter.
	 * @return the attribute value, or an empty String if there is no domain
	 */
	public String getString() {
		String aString = "";
		if (aDomain == null)
			return aString;
		// Kept when the getter is none of the three codes below.
		aString = super.getString();
		switch (getter) {
			case GETTYPE :
				// The domain must be a DomainDetails or the cast fails.
				aString = ((TableIndex) aDomain).getType();
				break;
			case GETUNIQUE :
				aString = ((TableIndex) aDomain).getUniqueString();
				break;
			case GETCOLUMNS :
				aString = ((TableIndex) aDomain).getColumnsString();
		}
		return aString;
	}
	/**
	 * call getType
	 */
	public void setGetType() {
		getter = GETTYPE;
	}
	/**
	 * call getUniqueString
	 */
	public void setGetUnique() {
		getter = GETUNIQUE;
	}
	/**
	 * call getColumnsString
	 */
	public void setGetColumns() {
		getter = GETCOLUMNS;
	}
}
