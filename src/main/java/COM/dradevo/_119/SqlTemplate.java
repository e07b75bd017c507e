/*
 * Holds a named SQL syntax template. Four static factories each build a fresh instance for SELECT,
 * CREATE TABLE, CREATE INDEX or CREATE VIEW, setting the name to the statement keyword and the
 * description to its grammar over several lines.
 */
package COM.dradevo._119;

/**
 * SqlTemplate is an SQL statement template used for auto text
 */
public class SqlTemplate extends DbObject {
	/**
	 * Public and also reached through the getter, so it can be changed directly without going
	 * through setDescription.
	 */
	public String description;
	public SqlTemplate() { }
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	* Returns the text used by auto text, which is the description
	*/
	public String getAutoTextAction() {
		return getDescription();
	}
	public static SqlTemplate newSelect() {
		SqlTemplate sqlt = new SqlTemplate();
		sqlt.setName("SELECT");
		// Every line ends in a newline. Square brackets mark optional parts, braces with bars mark
		// alternatives, and an asterisk marks repetition.
		String descrip =
			"SELECT [ DISTINCT | ALL ] SelectItem [ , SelectItem]*"
				+ '\n'
				+ "FROM clause"
				+ '\n'
				+ "[ WHERE clause ]"
				+ '\n'
				+ "[ GROUP BY clause ]"
				+ '\n'
				+ "[ HAVING clause ]"
				+ '\n';
		sqlt.setDescription(descrip);
		return sqlt;
	}
	public static SqlTemplate newCreateTable() {
		SqlTemplate sqlt = new SqlTemplate();
		sqlt.setName("CREATE TABLE");
		String descrip =
			"CREATE TABLE TableName"
				+ '\n'
				+ "( {ColumnDefinition | TableConstraintDefinition}"
				+ '\n'
				+ "[ , {ColumnDefinition | TableConstraintDefinition} ] * )"
				+ '\n'
				+ "[ PROPERTIES clause ]"
				+ '\n';
		sqlt.setDescription(descrip);
		return sqlt;
	}
	public static SqlTemplate newCreateIndex() {
		SqlTemplate sqlt = new SqlTemplate();
		sqlt.setName("CREATE INDEX");
		String descrip =
			"CREATE [UNIQUE] [ BTREE] INDEX IndexName"
				+ '\n'
				+ "ON TableName ( SimpleColumnName"
				+ '\n'
				+ "[ , SimpleColumnName ] * )"
				+ '\n'
				+ "[ PROPERTIES clause ]"
				+ '\n';
		sqlt.setDescription(descrip);
		return sqlt;
	}
	public static SqlTemplate newCreateView() {
		SqlTemplate sqlt = new SqlTemplate();
		sqlt.setName("CREATE VIEW");
		String descrip =
			"CREATE VIEW ViewName [ ( SimpleColumnName [, SimpleColumnName] * ) ]"
				+ '\n'
				+ "AS Query"
				+ '\n';
		sqlt.setDescription(descrip);
		return sqlt;
	}
}
