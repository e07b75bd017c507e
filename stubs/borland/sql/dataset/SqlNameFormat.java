// Stand-in for DataExpress's SqlNameFormat: puts the database's quote character around a name that is not a
// plain identifier (names already quoted, "*" and null pass through).
package borland.sql.dataset;

class SqlNameFormat {
  char quoteChar;

  SqlNameFormat(char quoteChar) { this.quoteChar = quoteChar; }

  String quoteName(String name) {
    if (name == null || quoteChar == 0 || name.length() == 0 || name.charAt(0) == quoteChar || name.equals("*")) return name;
    for (int i = 0; i < name.length(); i++)
      if (!Character.isJavaIdentifierPart(name.charAt(i))) return quoteChar + name + quoteChar;
    return name;
  }
}
