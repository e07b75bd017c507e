/*
 * Publication entry for one stored statement. It holds the StoredStatementObject it names and
 * produces the publication-level ADD STATEMENT and DROP STATEMENT clauses. Its popup sends New and
 * Delete to a PubStoredStatementActions receiver.
 */
package COM.dradevo._119;

import java.util.Vector;

/**
 * A stored statement in a publication.
 */
public class PubStoredStatement extends PublicationItem {
  StoredStatementObject storedStatement;

  public StoredStatementObject getStoredStatement() {
    return storedStatement;
  }

  public void setStoredStatement(StoredStatementObject storedStatement) {
    this.storedStatement = storedStatement;
  }

  public String getName() {
    return storedStatement.getName();
  }

  public SchemaObject getPublishedObject() {
    return storedStatement;
  }

  /**
   * A saved entry keeps its statement, so only that one is offered.
   */
  public Vector getAvailableStoredStatements() {
    if (isSaved()) {
      Vector statements = new Vector();
      statements.addElement(storedStatement);
      return statements;
    }
    // An unsaved entry is offered the publication's stored statements still available.
    return getPublication().getAvailableStoredStatements();
  }

  public DomainPopupMenu getMenu() {
    return new PubItemPopupMenu(this, "Stored Statement") {
      void newItem() {
        ((PubStoredStatementActions) menuReceiver).newPubStoredStatement();
      }
      void deleteItem() {
        ((PubStoredStatementActions) menuReceiver).deletePubStoredStatement();
      }
    };
  }

  public DbObject getTreeGroup() {
    return getPublication().getStoredStatementsGroup();
  }

  /**
   * The three-space indent puts the clause at the same level as ADD TABLE.
   */
  public String getShortCreateString() {
    return "\n   ADD STATEMENT " + getDelimitedNameWithSchema();
  }

  public String getShortDropString() {
    return "\n   DROP STATEMENT " + getDelimitedNameWithSchema();
  }
}
