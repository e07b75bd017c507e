package COM.dradevo._119;

/**
 * One entry of a database's SQL history: the query text, its result, its status line and the part
 * of the text that was selected, so Back and Forward can show it again.
 */
public class QueryHistory {
  String query;
  QueryResult container;
  String status;
  int left, right;

  public QueryHistory(String query) {
    this.query = query;
  }

  public String getQuery() { return query; }

  public void setContainer(QueryResult results) { container = results; }

  public QueryResult getContainer() { return container; }

  public void setStatus(String status) { this.status = status; }

  public String getStatus() { return status; }

  public void selectionRange(int left, int right) {
    this.left = left;
    this.right = right;
  }

  public int getLeftSideOfSelection() { return left; }

  public int getRighttSideOfSelection() { return right; }
}
