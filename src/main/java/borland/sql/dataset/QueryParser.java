/*
 * Parses a SQL query string into a singly linked list of QueryToken nodes, built by appending at
 * tail, and flags whether the query summarizes rows. In parameters-only mode the text becomes
 * parameter markers (`?` or `:name`) and the plain text between them. Otherwise the query must
 * start with SELECT and is walked in a fixed order: select list, FROM list, WHERE clause, GROUP
 * clause, then one further clause, and finally qualified names are split. All parse steps share
 * token (the current lookahead) and remainder (the unconsumed text), both advanced only by
 * nextToken, and each step leaves token on the first word it did not consume.
 */
package borland.sql.dataset;

import borland.jbcl.dataset.DataSetException;

class QueryParser
{
  private String queryString;
  /**
   * Unconsumed text; each successful nextToken call replaces it with the suffix after the returned
   * token.
   */
  private String remainder;
  /**
   * Current lookahead token; null means the text is used up, which stops every later parse step.
   */
  private String token;
  /**
   * Character that delimits quoted identifiers; a token starting with it is scanned as one unit,
   * including dotted parts.
   */
  private char quote;
  private QueryToken head;
  private QueryToken tail;
  /**
   * Set by DISTINCT, by a call to AVG, COUNT, SUM, MAX or MIN in the select list, or by a GROUP
   * clause.
   */
  private boolean summary;

  public QueryParser(String query, char quoteChar, boolean parametersOnly)
    throws DataSetException
  {
    if (parametersOnly)
    {
      this.quote = quoteChar;
      this.queryString = new String(query);
      this.remainder = new String(query);
      this.summary = false;
      this.head = null;

      // Split the text into parameter markers and the plain text between them
      this.token = nextToken(true);
      if (this.token == null) {
        return;
      }
      while (this.token != null)
      {
        // A bare `?` becomes an unnamed parameter node; `:id` becomes a parameter named "id", with
        // the colon dropped.
        if (this.token.charAt(0) == '?')
        {
          if (this.head == null)
          {
            this.head = new QueryToken(10, null, null);
            this.tail = this.head;
          }
          else
          {
            this.tail.setNext(new QueryToken(10, null, null));
            this.tail = this.tail.getNext();
          }
        }
        else if (this.token.charAt(0) == ':')
        {
          if (this.head == null)
          {
            this.head = new QueryToken(10, this.token.substring(1), null);
            this.tail = this.head;
          }
          else
          {
            this.tail.setNext(new QueryToken(10, this.token.substring(1), null));
            this.tail = this.tail.getNext();
          }
        }
        else if (this.head == null)
        {
          this.head = new QueryToken(12, this.token, null);
          this.tail = this.head;
        }
        else
        {
          this.tail.setNext(new QueryToken(12, this.token, null));
          this.tail = this.tail.getNext();
        }

        this.token = nextToken(true);
      }

    }
    else
    {
      this.quote = quoteChar;
      this.queryString = new String(query);
      this.remainder = new String(query);
      this.summary = false;
      this.head = null;

      // The order matters: each step tests the token left by the one before. WHERE text runs up to
      // GROUP, a ';' or the end, so a following GROUP clause gets its own node.
      parseSelect();
      if (this.token != null)
        parseFrom();
      if (this.token != null)
        parseClause("WHERE", 9, "GROUP");
      if ((this.token != null) && (parseClause("GROUP", 12, null)))
        this.summary = true;
      // Whatever clause word remains (such as ORDER after a WHERE) is passed as its own keyword,
      // so the check inside parseClause always matches.
      if ((this.token != null) && (this.token.charAt(0) != ';'))
        parseClause(this.token, 12, null);

      qualifyNames();
    }
  }

  // Splits "qualifier.name" of columns and tables into qualifier and name
  void qualifyNames()
  {
    // For "t.price" the dot is at 1, giving prefix "t" and name "price". For a name starting with
    // the quote character, the dot search starts at its closing quote, so dots inside the quotes
    // are not split. A name without a dot, or with an unclosed quote, stays unchanged.
    QueryToken item = this.head;

    while (item != null)
    {
      if ((item.isFromItem()) || (item.isColumn()))
      {
        String name = item.getName();
        int i = 0;

        if (name.charAt(0) == this.quote) {
          i = name.indexOf(this.quote, 1);
        }
        if (i >= 0) {
          i = name.indexOf('.', i);
        }

        if (i > 0)
        {
          item.setPrefixName(name.substring(0, i));
          item.setName(name.substring(i + 1));
        }

      }

      item = item.getNext();
    }
  }

  public QueryParser(String query, char quoteChar)
    throws DataSetException
  {
    this(query, quoteChar, false);
  }

  public String getQueryString()
  {
    return this.queryString;
  }

  public QueryToken getTokens()
  {
    return this.head;
  }

  public boolean isSummary()
  {
    return this.summary;
  }

  private final void parseSelect()
    throws DataSetException
  {
    // The first token must be SELECT; otherwise notSelectQuery is reported.
    this.token = nextToken(false);
    if (!this.token.equalsIgnoreCase("SELECT")) {
      DataSetException.notSelectQuery();
    }
    // A node of type 0 is a name still open: later tokens may extend it, alias it or close it as a
    // column (type 2).
    this.head = new QueryToken(1, null, null);
    this.tail = this.head;
    this.token = nextToken(false);
    while (!this.token.equalsIgnoreCase("FROM"))
    {
      if (this.token.equalsIgnoreCase("DISTINCT")) {
        this.summary = true;
      }
      else if (this.token.equalsIgnoreCase("ALL"));
      else if (this.token.equalsIgnoreCase("AS"))
      {
        if (this.tail.getType() == 0) {
          this.tail.setType(2);
        }
        // The token after AS is taken whole as the alias, whatever it is.
        this.tail.setAlias(nextToken(false));
      }
      else if (this.token.charAt(0) == this.quote)
      {
        if (this.tail.getType() == 0)
        {
          // A quoted token right after an open name is appended to that name rather than starting
          // a new one.
          this.tail.setName(String.valueOf(this.tail.getName()).concat(String.valueOf(this.token)));
        }
        else
        {
          this.tail.setNext(new QueryToken(0, this.token, null));
          this.tail = this.tail.getNext();
        }
      }
      else if (this.token.charAt(0) == '(')
      {
        // nextToken returns a '(' token as the whole group up to the first ')', so "COUNT"
        // followed by "(*)" becomes the call "COUNT(*)".
        if (this.tail.getType() == 0)
        {
          this.tail.setType(5);

          String name = this.tail.getName();
          if ((name.equalsIgnoreCase("AVG")) || (name.equalsIgnoreCase("COUNT")) || (name.equalsIgnoreCase("SUM")) || (name.equalsIgnoreCase("MAX")) || (name.equalsIgnoreCase("MIN")))
          {
            this.summary = true;
          }
          this.tail.setName(String.valueOf(this.tail.getName()).concat(String.valueOf(this.token)));
        }
        else
        {
          // A parenthesized group with no open name before it becomes its own type 6 node.
          this.tail.setNext(new QueryToken(6, this.token, null));
          this.tail = this.tail.getNext();
        }
      }
      else if (Character.isDigit(this.token.charAt(0)))
      {
        // A token starting with a digit becomes a type 3 node, which isValue counts as a value.
        this.tail.setNext(new QueryToken(3, this.token, null));
        this.tail = this.tail.getNext();
      }
      else if (this.token.charAt(0) == ',')
      {
        if (this.tail.getType() == 0) {
          this.tail.setType(2);
        }
      }
      else if (this.tail.getType() == 0)
      {
        // A bare word after an open name closes it as a column and becomes its alias, so in "price p"
        // the word p is the alias.
        this.tail.setType(2);
        this.tail.setAlias(this.token);
      }
      else
      {
        this.tail.setNext(new QueryToken(0, this.token, null));
        this.tail = this.tail.getNext();
      }

      this.token = nextToken(false);
      // Text ended before FROM: the open name is closed and token stays null, so the constructor
      // skips every later step.
      if (this.token == null)
      {
        if (this.tail.getType() == 0)
          this.tail.setType(2);
        return;
      }
    }
    if (this.tail.getType() == 0)
      this.tail.setType(2);
  }

  private final void parseFrom()
    throws DataSetException
  {
    // A type 7 node marks where the FROM list starts.
    this.tail.setNext(new QueryToken(7, null, null));
    this.tail = this.tail.getNext();

    this.token = nextToken(false);
    if (this.token == null) {
      DataSetException.unexpectedEndOfQuery();
    }
    // The list ends at WHERE, GROUP, HAVING, ORDER or ';', leaving that word in token for the
    // constructor.
    while ((!this.token.equalsIgnoreCase("WHERE")) && (!this.token.equalsIgnoreCase("GROUP")) && (!this.token.equalsIgnoreCase("HAVING")) && (!this.token.equalsIgnoreCase("ORDER")) && (this.token.charAt(0) != ';'))
    {
      if (this.token.charAt(0) == ',')
      {
        if (this.tail.getType() == 0) {
          this.tail.setType(8);
        }
      }
      else if (this.token.charAt(0) == '(')
      {
        this.tail.setNext(new QueryToken(6, this.token, null));
        this.tail = this.tail.getNext();
      }
      else if (this.token.equalsIgnoreCase("AS"))
      {
        if (this.tail.getType() == 0) {
          this.tail.setType(8);
        }
        this.tail.setAlias(nextToken(false));
      }
      else if (this.tail.getType() == 0)
      {
        // As in the select list, a word after an open table name is its alias, so "orders o" gives
        // name "orders" and alias "o".
        this.tail.setType(8);
        this.tail.setAlias(this.token);
      }
      else
      {
        this.tail.setNext(new QueryToken(0, this.token, null));
        this.tail = this.tail.getNext();
      }

      // At the end of text the open table name is closed and the loop breaks with token null.
      this.token = nextToken(false);
      if (this.token != null)
        continue;
      if (this.tail.getType() == 0) {
        this.tail.setType(8);
      }
      break;
    }

    if (this.tail.getType() == 0)
      this.tail.setType(8);
  }

  /**
   * Returns false, adding nothing, when token is not the keyword; otherwise adds a clause node of
   * the given type and then one node per token up to the terminator, a ';' or the end.
   */
  private final boolean parseClause(String keyword, int type, String terminator)
  {
    if (!this.token.equalsIgnoreCase(keyword)) {
      return false;
    }
    this.tail.setNext(new QueryToken(type, null, null));
    this.tail = this.tail.getNext();

    // Tokens are read in parameter mode, so text between markers comes back as whole runs rather
    // than single words.
    for (this.token = nextToken(true); (this.token != null) && ((terminator == null) || (!this.token.equalsIgnoreCase(terminator))) && (this.token.charAt(0) != ';'); this.token = nextToken(true))
    {
      if (this.token.charAt(0) == '?')
      {
        this.tail.setNext(new QueryToken(10, null, null));
      }
      else if (this.token.charAt(0) == ':')
      {
        this.tail.setNext(new QueryToken(10, this.token.substring(1), null));
      }
      else
      {
        this.tail.setNext(new QueryToken(12, this.token, null));
      }

      this.tail = this.tail.getNext();
    }

    return true;
  }

  // Takes the next token off the remaining text; with parameters set, plain text runs up to the next parameter marker
  private final String nextToken(boolean parameters)
  {
    char[] chars = this.remainder.toCharArray();

    int start = 0;
    int end;

    while ((start < chars.length) && (Character.isWhitespace(chars[start])))
      start++;
    if (start == chars.length) {
      return null;
    }

    // A "--" comment is returned as one token through its newline, or through the end of text if
    // it has none.
    if ((chars[start] == '-') && (chars[(start + 1)] == '-'))
    {
      end = scanToken(chars, '\n', start + 1);
      if (end > 0) end++; else end = chars.length;
    }
    else
    {
      // Commas and semicolons are always single-character tokens.
      if ((chars[start] == ',') || (chars[start] == ';'))
      {
        end = start + 1;
      }
      else if (chars[start] == this.quote)
      {
        // An unclosed quote makes scanToken return 0, and the text then yields no token.
        end = scanToken(chars, this.quote, start + 1);
        if (end == 0)
          return null;
      }
      else if (parameters)
      {
        if ((chars[start] == ':') || (chars[start] == '?'))
        {
          // The marker runs over identifier characters and dots, so ":cust.id = 1" gives the token
          // ":cust.id"; if that run reaches the end, the rest of the text is taken.
          end = scanIdentifier(chars, start + 1);
          if (end == 0)
            end = chars.length;
        }
        else
        {
          // Plain text runs to the next marker, or to the end if there is none.
          end = scanParameter(chars, start);
          if (end == 0)
            end = chars.length;
        }
      }
      else
        if ((!parameters) && (chars[start] == '('))
        {
          end = scanToken(chars, ')', start + 1);
          if (end <= 0) return null;
          end++;
        }
        else
        {
          end = scanToken(chars, '\000', start);
          if (end == 0) {
            return null;
          }
        }
    }
    if (end > 0)
    {
      this.remainder = new String(chars, end, chars.length - end);
      return new String(chars, start, end - start); }
    return null;
  }

  // Finds the end of a token; a terminator of '\000' means the end of a plain word
  private final int scanToken(char[] chars, char terminator, int from)
  {
    // A backslash makes the next character literal, so it can neither end nor switch the token.
    boolean escaped = false;

    for (int i = from; i < chars.length; i++)
    {
      if (escaped)
      {
        escaped = false;
      }
      else if (chars[i] == '\\')
      {
        escaped = true;
      }
      else
      {
        if (chars[i] == this.quote)
        {
          if (terminator == this.quote)
          {
            // A closing quote followed by '.' switches to plain-word scanning, so `"s"."t"` stays
            // one token: the quote at 2 switches mode, the quote at 4 after '.' switches back, and
            // the scan returns 7, just past the final quote.
            if ((i + 1 < chars.length) && (chars[(i + 1)] == '.'))
            {
              terminator = '\000';
              continue;
            }
            return i + 1;
          }if (terminator == 0)
          {
            if ((i > from) && (chars[(i - 1)] == '.'))
            {
              terminator = this.quote;
              continue;
            }
            // In a plain word, a quote not after '.' ends the word before the quote.
            return i;
          }
          continue;
        }
        else if ((chars[i] == terminator) && (terminator != 0))
          return i;
        // Inside quotes, a comment or parentheses, only the terminator ends the token.
        if (terminator != 0)
          continue;
        if (Character.isWhitespace(chars[i]))
          return i;
        switch (chars[i])
        {
        case '(':
        case ',':
        case ';':
          return i;
        }
      }
    }
    // Running off the end finishes a plain word, but 0 signals an unclosed quote, comment or
    // parenthesis.
    if (terminator == 0) {
      return chars.length;
    }
    return 0;
  }

  private final int scanIdentifier(char[] chars, int from)
  {
    for (int i = from; i < chars.length; i++)
      if ((!Character.isJavaIdentifierPart(chars[i])) && (chars[i] != '.'))
        return i;
    // 0 means the identifier ran to the end of the text; the caller then takes the whole rest.
    return 0;
  }

  // Finds the next parameter marker, skipping quoted strings
  private final int scanParameter(char[] chars, int from)
  {
    for (int i = from; i < chars.length; i++)
    {
      if (chars[i] == '?')
        return i;
      if (chars[i] == ':')
      {
        // A colon counts as a marker only when an identifier character follows it.
        if ((i < chars.length - 1) && (Character.isJavaIdentifierPart(chars[(i + 1)])))
          return i;
      }
      else if ((chars[i] == '"') || (chars[i] == '\''))
      {
        // Quoted strings are skipped so that markers inside them are ignored; an unclosed string
        // gives 0, and the caller then takes the rest of the text.
        i = scanToken(chars, chars[i], i + 1);
        if (i <= 0) return 0;
      }
    }
    return 0;
  }
}
