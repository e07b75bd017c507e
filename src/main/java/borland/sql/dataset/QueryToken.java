/*
 * Holds one node of the parser's singly linked token list: a name and value from SqlElement plus
 * an int kind, a next link and an optional nested expression. The predicates read roles from the
 * kind: 1 select, 2 column, 5 call, 8 from item, 9 keyword and 10 parameter.
 */
package borland.sql.dataset;

class QueryToken extends SqlElement
{
  private int kind;
  private QueryToken expression;
  private QueryToken next;

  QueryToken()
  {
    this.kind = 0;
  }

  /**
   * Wraps a nested expression as a type 6 node, which isValue counts as a value.
   */
  QueryToken(QueryToken expression)
  {
    this.kind = 6;
    this.expression = expression;
  }

  QueryToken(int type, String name, String value)
  {
    super(name, value, null);
    this.kind = type;
  }

  QueryToken(int type, SqlElement element)
  {
    super(element);
    this.kind = type;
  }

  void setType(int type)
  {
    this.kind = type;
  }

  int getType()
  {
    return this.kind;
  }

  boolean isSelect()
  {
    return this.kind == 1;
  }

  boolean isValue()
  {
    // Kinds 6, 3 and 5 (grouped, numeric and call nodes) all count as values.
    return (this.kind == 6) || (this.kind == 3) || (this.kind == 5);
  }

  boolean isColumn()
  {
    return this.kind == 2;
  }

  boolean isCall()
  {
    return this.kind == 5;
  }

  boolean isParameter()
  {
    return this.kind == 10;
  }

  boolean isFromItem()
  {
    return this.kind == 8;
  }

  boolean isKeyword()
  {
    return this.kind == 9;
  }

  void setExpression(QueryToken expression)
  {
    this.expression = expression;
  }

  QueryToken getExpression()
  {
    return this.expression;
  }

  /**
   * The label shares storage with the name, so setting one changes the other.
   */
  void setLabel(String label)
  {
    setName(label);
  }

  String getLabel()
  {
    return getName();
  }

  void setNext(QueryToken next)
  {
    this.next = next;
  }

  QueryToken getNext()
  {
    return this.next;
  }
}
