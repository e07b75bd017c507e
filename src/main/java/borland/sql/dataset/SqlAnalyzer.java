/*
 * Parses an SQL text lazily and reports its tables, select-list columns and parameter names,
 * normalized by the database's identifier case rules. Each of getTables, getColumns and
 * getParameters calls parse on first use. parse first runs init, which reads the quote character
 * and case-folding settings from the database before the text is tokenized, so every later lookup
 * and normalizeIdentifier call uses those settings. Tables and columns are wrapped as SqlElement
 * values formatted with the quote character.
 */
package borland.sql.dataset;

import borland.jbcl.dataset.DataSetException;

import java.util.Vector;

class SqlAnalyzer {

  private String sqlText;

  // Database we're generating syntax for
  Database database;

  // Quote character
  char quoteChar;

  // Metadata characteristics
  boolean caseSensitive;
  /**
   * Set by init: foldCase means unquoted identifiers are not case-sensitive and upperIds means
   * they fold to upper case; quotedFold and quotedUpper hold the same settings for quoted
   * identifiers.
   */
  private boolean foldCase;
  private boolean upperIds;
  private boolean quotedFold;
  private boolean quotedUpper;

  // Useful information about user
  String userName;

  // Parsed text
  QueryParser   parsed;

  ///////////////////////////////////////////////////////////////////
  //
  // Interfaces
  //
  ///////////////////////////////////////////////////////////////////

  SqlAnalyzer(Database database, String sqlText) {
    this.database = database;
    this.sqlText  = sqlText;
  }

  Vector getTables()
      throws DataSetException {
    if (parsed == null) {
      parse();
    }

    QueryToken tokens  = parsed.getTokens();
    Vector  tables  = new Vector(1);
    while (tokens != null) {
      // Only tokens marked as from-clause items become tables; all other tokens are skipped.
      if (tokens.isFromItem()) {
        SqlElement table = new SqlElement(tokens);
        table.applyNameFormat(new SqlNameFormat(quoteChar));
        tables.addElement(table);
      }

      tokens = tokens.getNext();
    }
    return tables;
  }

  Vector getColumns()
      throws DataSetException {
    if (parsed == null) {
      parse();
    }
    QueryToken tokens  = parsed.getTokens();
    Vector  columns = new Vector(10);
    // Scanning stops at the first token where isKeyword() holds.
    while (tokens != null && tokens.isKeyword() == false) {
      if (tokens.isColumn()) {
        SqlElement column = new SqlElement(tokens);
        column.applyNameFormat(new SqlNameFormat(quoteChar));
        columns.addElement(column);
      }

      else if (tokens.isValue()) {
        columns.addElement(null);
      }

      tokens = tokens.getNext();
    }
    return columns;
  }

  // Returns a Vector of normalized parameter names; unnamed parameters are null
  Vector getParameters()
      throws DataSetException {
    if (parsed == null) {
      parse();
    }

    QueryToken tokens  = parsed.getTokens();
    Vector  params = new Vector(10);
    while (tokens != null) {
      if (tokens.isParameter()) {
        String param = normalizeIdentifier(tokens.getName());
        params.addElement(param);
      }
      tokens = tokens.getNext();
    }

    return params;
  }

  ///////////////////////////////////////////////////////////////////
  //
  // Name handling and normalizing
  //
  ///////////////////////////////////////////////////////////////////

  // Use this for lowering/raising case
  // Does not check quotedFold
  String foldCase(String name) {
    // With a quote character present, case follows the quoted setting; for example, with
    // quotedUpper true, abc becomes ABC.
    if (quoteChar != 0) {
      if (quotedUpper) {
        return name.toUpperCase();
      }
      else {
        return name.toLowerCase();
      }
    }
    else if (upperIds) {
      return name.toUpperCase();
    }
    else {
      return name.toLowerCase();
    }
  }

  String normalizeIdentifier(String name) {
    if (name == null || name.length() == 0) {
      name = null;
    }

    // If quoted, strip the quotes and fold case if specified
    else if (name.charAt(0) == quoteChar) {
      // Drops the first and last characters, treating them as the enclosing quotes; for example,
      // "Cust" with quotedFold set and quotedUpper false becomes cust.
      name = name.substring(1, name.length() - 1);
      if (quotedFold) {
        if (quotedUpper) {
          name = name.toUpperCase();
        }
        else {
          name = name.toLowerCase();
        }
      }
    }

    // Otherwise, fold case if specified
    else if (foldCase) {
      if (upperIds) {
        name = name.toUpperCase();
      }
      else {
        name = name.toLowerCase();
      }
    }

    return name;
  }

  ///////////////////////////////////////////////////////////////////
  //
  // Parsing
  //
  ///////////////////////////////////////////////////////////////////

  // Returns true if parse was successful
  boolean parse() throws DataSetException {
    init();

    // Tokenizes using the quote character that init has just set, so init must run first.
    parsed = new QueryParser(sqlText, quoteChar);
    return true;
  }

  void init() throws DataSetException {
    foldCase        = (database.isUseCaseSensitiveId() == false);
    upperIds        = foldCase && !database.storesLowerCaseIdentifiers();
    // caseSensitive takes foldCase here and is replaced by quotedFold when the database has a
    // quote character.
    caseSensitive   = foldCase;

    quoteChar       = database.getIdentifierQuoteChar();
    if (quoteChar != 0) {
      quotedFold    = (database.isUseCaseSensitiveQuotedId() == false);
      quotedUpper   = quotedFold && (database.storesLowerCaseQuotedIdentifiers() == false);
      caseSensitive = quotedFold;
    }

    // Any failure while reading or normalizing the user name leaves userName null instead of
    // failing init.
    try {
      // Save off a normalized version of the username
      userName = database.getMetaData().getUserName();
      userName = normalizeIdentifier(userName);
    }
    catch (Exception ex) {
      userName = null;
    }
  }
}
