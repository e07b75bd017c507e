package borland.sql.dataset;

/**
 * Rebuilds SQL text from a token list, emitting "?" for every parameter so that named parameters
 * become positional.
 */
class QueryRebuilder {

  private String queryString;

  private char quoteChar;

  private boolean qualifyNames;

  // Constructors
  public QueryRebuilder( QueryToken tokens ) {
      build( tokens );
  }

  public QueryRebuilder(
          QueryToken tokens, char quoteChar,
          boolean qualifyNames )
  {
      this.quoteChar      = quoteChar;
      this.qualifyNames   = qualifyNames;

      build( tokens );
  }

  public final String getQueryString() {
      return queryString;
  }

  private final void build( QueryToken tokens ) {

      queryString     = "";

      // Text is appended in token order; a token of an unhandled type emits "UNKNOWN".
      while ( tokens != null ) {

          String newStr   = "";
          switch( tokens.getType() ) {
          case 1:   // select keyword
             newStr   = selectKeyword();
             break;

          case 7:   // from keyword
             newStr   = fromKeyword();
             break;

          case 9:   // where keyword
             newStr   = whereKeyword();
             break;

          case 8:   // table element
             newStr   = tableClause( tokens );
             break;

          case 2:   // column-list elements
          case 3:
          case 4:
          case 5:
          case 6:
             newStr   = columnClause( tokens );
             break;

          case 10:  // parameter element
             newStr   = parameterClause( tokens );
             break;

          case 12:  // name element
             newStr   = nameClause( tokens );
             break;

          default:
             newStr   = "UNKNOWN";
          }

          queryString = queryString.concat( newStr );

          tokens          = tokens.getNext();
      }
  }

  private final String selectKeyword() {
      return "SELECT ";
  }

  private final String columnClause( QueryToken tokens ) {
      // Render the element with the quote character, qualified as configured
      String str;
      str     = tokens.toSqlString(
              quoteChar , qualifyNames, false );
      // See if we need a "," after the element
      QueryToken next  = tokens.getNext();
      // The comma goes only between consecutive column elements (types 2 to 6), never after the
      // last one.
      if ( ( next != null )  &&
              ( ( next.getType() == 2 ) ||
              ( next.getType() == 3 ) ||
              ( next.getType() == 4 ) ||
              ( next.getType() == 5 ) ||
              ( next.getType() == 6 ) ) ) {
          str     = str.concat( "," );
      }
      return str;
  }

  private final String fromKeyword() {
      return " FROM ";
  }

  private final String tableClause( QueryToken tokens ) {
      // Render the element with the quote character, qualified as configured
      String str  = tokens.toSqlString(
              quoteChar , false, qualifyNames );
      // See if we need a "," after the element
      QueryToken next          = tokens.getNext();
      if ( ( next != null )  &&
              ( next.getType() == 8 ) ) {
          str = str.concat( "," );
      }
      // A space is necessary in either case for clarity of the final
      // statement.
      return str.concat( " " );
  }

  private final String whereKeyword() {
      return " WHERE ";
  }

  private final String parameterClause( QueryToken tokens ) {
      // Adjacent parameters are comma-separated, so two in a row give " ?,  ? ".
      String str = " ?";
      // See if we need a "," after the element
      QueryToken next          = tokens.getNext();
      if ( ( next != null )  &&
              ( next.getType() == 10 ) ) {
          str = str.concat( "," );
      }
      // A space is necessary in either case for clarity of the final
      // statement.
      return str.concat( " " );
  }

  private final String nameClause( QueryToken tokens ) {
      // The name is emitted as is, with no added spacing.
      return tokens.getName();
  }
}
