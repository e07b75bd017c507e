/*
 * Models one column or procedure parameter of a table being designed: its SQL type and sizes,
 * nullability, default and position, rendered as DDL text. A shared, sorted list of known type
 * names (columnTypes) must be loaded through setColumnTypes before setType can tell built-in types
 * from Java class names. Instances are filled from catalog rows by the ResultRow constructors, or
 * edited through the string setters. getCreateString then builds the ADD, DROP or plain definition
 * text from getSaveString, which needs a holder TableNode with a database.
 */
package COM.dradevo._119;

import COM.cloudscape.types.TypeDescriptor;
import COM.dradevo._33.DefaultInfo;

import com.objectspace.jgl.adapters.VectorArray;
import com.objectspace.jgl.algorithms.Sorting;
import com.objectspace.jgl.predicates.LessString;

import java.util.Enumeration;
import java.util.Vector;

public class Column extends DbObject
{
	public TableNode columnHolder;

	public String type;
	public String typeClass;
	public int length;
	public int precision;
	int scale;
	public boolean nullable=true;
	public boolean isPrimaryKey=false;
	public String value;
	public int columnNumber;
	String defaultValue = "";

	public boolean isParameter = false;

	/**
	 * Shared by all instances; while it is empty, setType treats every name other than SERIALIZE
	 * as a class name.
	 */
	public static VectorArray columnTypes = new VectorArray();

	public Column(){
		super();
		id = "0";

		// Case-insensitive DDL gets an upper-case default name, matching what setName does to
		// unsaved columns.
		if (Settings.getDDLCaseInsensitivity()) {
			name = "NEW_COLUMN1";
		}
		else {
			name = "New_Column1";
		}

		// Runs against the shared type list, so with no types loaded a new column becomes
		// SERIALIZE with type class CHAR.
		setType("CHAR");
	}

	public static boolean needsColumnTypes() { return columnTypes.size() == 0; }

	public Column(String colName){
		this();
		name = colName;
	}


	/**
	 * This constructor does not chain to this(), so type stays null and the has... tests and
	 * getTypeOptions throw NullPointerException until setType is called.
	 */
	public Column(TableNode fh) {
		columnHolder = fh;
	}

	public static VectorArray getColumnTypes(){
	  return columnTypes;
	}

	public static void setColumnTypes( Vector newTypes ) {
		columnTypes = new VectorArray(newTypes);

		// Sorted ascending by string comparison with the JGL LessString predicate.
		Sorting.sort( columnTypes, new LessString() );
	}


	// reads either a column or a parameter description
	public Column(ResultRow record){
		super();
		// Column keys are tried first and parameter keys are the fallback, so one constructor
		// reads both kinds of row; a row with neither number key fails with NullPointerException.
		Object obj = record.getObject("columnNumber");
		if (obj == null) obj = record.getObject("parameterNumber");

		setColumnNumber( ( (Integer) obj ).intValue() );

		obj = record.getObject("columnDefault");
		// Any non-null default is taken as its toString text, untrimmed, unlike the TableNode
		// constructor below.
		if (obj != null) setDefaultValue(obj.toString());

		obj = record.getObject("columnName");
		if (obj == null) obj = record.getObject("parameterName");
		name = (String) obj;

		obj = record.getObject("columnDataType");
		if (obj == null) obj = record.getObject("parameterDataType");
		TypeDescriptor td = (TypeDescriptor) obj;
		// setType runs first because it resets length, precision and scale, and because setLength
		// only keeps a value for length-bearing types.
		setType( td.getTypeName() );
		setLength( td.getMaximumWidth() );
		setPrecision( td.getPrecision() );
		setScale( td.getScale() );
		setNullable( td.isNullable() );
	}

	public Column(ResultRow record, TableNode fh){
		super();
		setColumnNumber( ( (Integer) record.getObject("columnNumber") ).intValue() );
		name = (String) record.getObject("columnName");

		TypeDescriptor dataType1 = (TypeDescriptor) record.getObject("columnDataType");
		setType( dataType1.getTypeName() );
		setLength( dataType1.getMaximumWidth() );
		setPrecision( dataType1.getPrecision() );
		setScale( dataType1.getScale() );
		setNullable( dataType1.isNullable() );

		Object defaultObject = record.getObject("columnDefault");
		// Only a DefaultInfo default is taken, trimmed. Any other default object leaves the default as
		// "".
		if (defaultObject instanceof DefaultInfo) {
			DefaultInfo ihd = (DefaultInfo) defaultObject;

			setDefaultValue(ihd.getDefaultText().trim());
		}


		setColumnHolder(fh);
	}

	/**
	 * Parents that are not a TableNode are ignored and the current holder stays.
	 */
	public void setParent(DbObject fh) {
		if (fh instanceof TableNode) {
			setColumnHolder( (TableNode) fh);
		}
	}


	public void setColumnHolder(TableNode fh) {
		columnHolder = fh;
	}

	public String getDefaultValue(){
		return defaultValue;
	}

	public Vector getDefaultValues(){
		Vector defaultValues = new Vector(2);

		defaultValues.addElement("None");
		defaultValues.addElement("NULL");

		return defaultValues;
	}

	public void setDefaultValue(String ics){
		defaultValue = ics;
	}

	public boolean getNullable(){
		return nullable;
	}
	public void setNullable(boolean ics){
		nullable = ics;
	}

	public String getNullableString(){
		if (nullable) return "Yes";
		else return "No";
	}

	public Vector getNullableStrings() {
		Vector states = new Vector(2);

		states.addElement("Yes");
		states.addElement("No");

		return states;
	}

	public void setNullableString(String ics){
		// Only the exact string Yes gives true; No, any other text or another letter case gives
		// false.
		if (ics.equals("Yes")) nullable = true;
		else nullable = false;
	}

	public String isPrimaryKeyString(){
		// A false flag gives an empty string rather than No, so non-key columns show blank.
		if (isPrimaryKey) return "Yes";
		else return "";
	}

	public void isPrimaryKeyString(String ics){
		if (ics.equals("Yes")) isPrimaryKey = true;
		else isPrimaryKey = false;
	}

	public boolean hasPrecision(){
		return type.equals("FLOAT") || type.equals("DECIMAL") || type.equals("NUMERIC");
	}

	public boolean hasScale(){
		return type.equals("DECIMAL") || type.equals("NUMERIC");
	}

	public boolean hasLength(){
		return type.equals("BIT") || type.equals("BIT VARYING") || type.equals("CHAR") ||type.equals("VARCHAR");
	}

	public boolean hasQuotedDefault(){
		return type.equals("CHAR") || type.equals("DATE") || type.equals("VARCHAR") || type.equals("TIME") || type.equals("TIMESTAMP") || type.equals("LONG VARCHAR");
	}

	public boolean hasTypeClass(){
		return type.equals("SERIALIZE");
	}

	public boolean hasBitOrBitVarying(){
		return type.equals("BIT VARYING") || type.equals("BIT");
	}

	public boolean hasDate(){
		return type.equals("DATE");
	}

	public String getTypeClass() {
		return typeClass;
	}

	public void setTypeClass(String stype) {
		typeClass = stype;
	}

	public int getColumnNumber() {
		return columnNumber;
	}

	public void setColumnNumber(int i) {
		columnNumber = i;
	}

	public String getTypeOptions(){
		// Builds the parenthesised size suffix, dropped when the size is zero: CHAR with length 20
		// gives (20), FLOAT with precision 8 gives (8), DECIMAL with precision 10 and scale 0
		// gives (10), DECIMAL 10 and 2 gives (10,2), and SERIALIZE with java.io.Serializable gives
		// serialize(java.io.Serializable).
		if ((type.equals("CHAR") || type.equals("BIT") ||type.equals("BIT VARYING") ||type.equals("VARCHAR")) && length!=0) return "("+length+")";
		else if (type.equals("FLOAT") && precision!=0) return "("+precision+")";
		else if ((type.equals("DECIMAL") || type.equals("NUMERIC")) && precision!=0 && scale==0) return "("+precision+")";
		else if ((type.equals("DECIMAL") || type.equals("NUMERIC")) && scale!=0) return "("+precision+","+scale+")";
		else if ((type.equals("DECIMAL") || type.equals("NUMERIC")) && scale!=0) return "("+scale+")";
		else if (type.equals("SERIALIZE")) return "serialize("+typeClass+")";
		else return "";
	}

	public String getNullableOptions(){
		if (nullable) return "";
		else return "NOT NULL";
	}

	public String getSaveOptions(){
		StringBuffer sb = new StringBuffer();

		sb.append(getTypeOptions());
		// The space is always added, so a nullable CHAR(20) yields "(20) " and a non-nullable one
		// "(20) NOT NULL".
		sb.append(" ");
		sb.append(getNullableOptions());

		return sb.toString();
	}

	public static Column EXAMPLECOLUMN(int n) {
		Column c = new Column();
		c.setName("Column "+n);

		return c;
	}

	public TableNode getColumnHolder() { return columnHolder; }

	public DbObject getParent() {
		return columnHolder;
	}

	public String getValue(){
		return value;
	}

	public void setValue( String newValue ) {
		value = newValue;
	}

	public String getType() {
		return type;
	}

	public void setType( String newValue ) {
		// Setting the current type again returns before the reset, so length, precision, scale and
		// type class are kept.
		if (newValue.equals(type)) return;

		// A new type starts with no sizes or class, so callers set sizes after the type, as the
		// constructors and copyTo do.
		typeClass = null;
		length = 0;
		precision = 0;
		scale = 0;

		if (newValue.equals("SERIALIZE")) {
			type = newValue;
			typeClass = "java.io.Serializable";

			return;
		}

		// look for a known column type
		boolean isNewClass = true;

		for (Enumeration e=getColumnTypes().elements();e.hasMoreElements();) {
			if (((String) e.nextElement()).equals(newValue)) {
				isNewClass = false;
				break;
			}
		}

		// A name not in the known list is taken as a Java class: the column becomes SERIALIZE with
		// that name as typeClass.
		if (isNewClass) {
			// it's a type class
			type = "SERIALIZE";
			typeClass = newValue;
		}
		else {
			type = newValue;

			// Length-bearing types start at length 1, so a new CHAR renders as CHAR(1) rather than
			// bare CHAR.
			if (hasLength()) setLength(1);
		}
	}

	public String getWidthString() {
		// Width falls back from length to precision, then to fixed display widths of 10 for DATE
		// and 8 for TIME; other types with no size give an empty string.
		String s = getLengthString();
		if (s.equals("")) s = getPrecisionString();

		// special hack for dates
		if (s.equals("") && type.equals("DATE")) s = "10";

		// special hack for time
		if (s.equals("") && type.equals("TIME")) s = "8";

		return s;
	}

	public String getLengthString() {
		return getStringWhenZero(length);
	}

	public int getLength() {
		return length;
	}

	public void setLength( int newValue ) {

		// Zero, negative values, or any length on a type without one are ignored and the old value
		// stays, so setLength(0) never clears a length.
		if (hasLength() && (newValue > 0)) {
			length = newValue;
		}
	}

	public void setLength( String newValue ) {
		// An empty field counts as 0, which the int setter then ignores; non-numeric text throws
		// NumberFormatException.
		if (newValue.equals("")) newValue = "0";
		setLength(new Integer(newValue).intValue());
	}

	public String getStringWhenZero( int newValue ) {
		// Zero and negative values show as an empty string, so unset sizes display blank.
		if (newValue < 1) return "";
		else return String.valueOf(newValue);
	}

	public String getPrecisionString() {
		return getStringWhenZero(precision);
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision( int newValue ) {
		precision = newValue;
	}

	public void setPrecision( String newValue ) {
		if (newValue.equals("")) newValue = "0";
		setPrecision(new Integer(newValue).intValue());
	}

	public String getScaleString() {
		return getStringWhenZero(scale);
	}

	public int getScale() {
		return scale;
	}

	public void setScale( int newValue ) {
		scale = newValue;
	}

	public void setScale( String newValue ) {
		if (newValue.equals("")) newValue = "0";
		setScale(new Integer(newValue).intValue());
	}

	public String getSaveString() {
		// Needs the holder and its database, so a column without a columnHolder throws
		// NullPointerException; the result is the delimited name, a space, the type and the save
		// options.
		StringBuffer sb = new StringBuffer(String.valueOf(getDelimitedName(columnHolder.getDatabase().getDomainConnection())));
		sb.append(" ");
		sb.append(getTypeForSave());
		sb.append(getSaveOptions());

		return sb.toString();
	}

	public void setName(String name){
	 // Names are upper-cased only while unsaved under case-insensitive DDL; once saved, the given
	 // name is kept as is.
	 if ( !isSaved() && Settings.getDDLCaseInsensitivity() ) {
 		super.setName(name.toUpperCase());
 	 }
	 else {
		super.setName(name);
 	 }
	}

	public String getTypeForSave() {
		// A SERIALIZE column writes no type keyword because getTypeOptions already supplies
		// serialize(class).
		if (type.equals("SERIALIZE")) return "";
		else return getType();
	}

	public void copyTo(Column col) {
		col.setStatus(getStatus());
		col.setId(getId());
		col.setName(getName());
		// The type must be copied before length, precision, scale and type class, since setType
		// clears them and setLength needs the type before it accepts a value.
		col.setType(getType());
		col.setLength(getLength());

		col.setPrecision(getPrecision());

		col.setScale(getScale());

		col.setTypeClass(getTypeClass());
		col.setNullable(getNullable());

		col.setDefaultValue(getDefaultValue());
		col.setColumnNumber(getColumnNumber());

		// setParent ignores a null holder, since null is not a TableNode, so in that case the
		// target keeps its own holder.
		col.setParent(getColumnHolder());
	}

	public boolean isParameter() {
		return isParameter;
	}

	public void isParameter(boolean b) {
		isParameter = b;
		// A parameter's default becomes None, one of the two choices offered by getDefaultValues.
		if (isParameter) defaultValue = "None";
	}

	public String getAutoTextAction() {
		// Parameters are referenced with a leading question mark, e.g. ?AMOUNT.
		if (isParameter) return "?"+getName();
		else return getName();
	}

	public String getCreateString()
	{
		StringBuffer string = new StringBuffer("");
		// Changed objects get an ADD clause, deleted parameters a DROP clause and anything else
		// the bare definition; a deleted column yields an empty string.
		if (isChanged())
		{
			if (isParameter()) {
				string.append("ADD PARAMETER "+getSaveString());
				// For parameters only a NULL default, in any letter case, is written; None or any
				// other value adds nothing.
				if (getDefaultValue().toUpperCase().equals("NULL")) string.append(" DEFAULT NULL");
			}
			else {
				string.append("ADD COLUMN "+getSaveString()+getDefaultValueOptions());
			}
		}
		else if (isDeleted())
		{
			if (isParameter()) {
				string.append("DROP PARAMETER "+getSaveString());
			}
		}
		else
		{
			if (isParameter()) {
				string.append( getSaveString() );
				if (getDefaultValue().toUpperCase().equals("NULL")) string.append(" DEFAULT NULL");
			}
			else string.append( getSaveString()+getDefaultValueOptions() );
		}
		return string.toString();
	}

	public String getDefaultValueOptions(){
		StringBuffer sb = new StringBuffer();

		// A non-empty column default is appended verbatim after DEFAULT; an empty one adds
		// nothing.
		if (!defaultValue.equals("")) {
			sb.append(" DEFAULT ");
			sb.append(defaultValue);
		}

		return sb.toString();
	}

	/**
	 * Two columns are equal when they are the same object or have equal non-null names; as an
	 * overload taking Column, it is chosen only where the argument's static type is Column.
	 */
	public boolean equals(Column col) {
		if (this == col) return true;

		String thisOne = getName();
		String thatOne = col.getName();

		if (thisOne != null && thatOne != null && thisOne.equals(thatOne)) return true;

		return false;
	}
}
