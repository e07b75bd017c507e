/*
 * Base for publication members. A full statement is "ALTER PUBLICATION" plus the publication's
 * qualified name plus a subclass's short create or drop fragment, and the fragments are empty
 * here. The database and parameters are taken from the owning publication, so it must be set
 * before these are used.
 */
package COM.dradevo._119;

import java.util.Vector;

public class PublicationItemBase extends DbObject {
  Publication publication;

  public PublicationItemBase() {
    super();
  }

  public Publication getPublication() {
    return publication;
  }

  public void setPublication(Publication publication) {
    this.publication = publication;
  }

  public Database getDatabase()  {
    return publication.getDatabase();
  }

  public Vector getParameters() {
    return getPublication().getParameters();
  }

  /**
   * The create statement, a blank line, then the drop statement.
   */
  public String getStatements() {
    return getCreateString() + '\n' + '\n' + getDropString();
  }

  public String getDropString() {
    return "ALTER PUBLICATION " + getPublication().getDelimitedNameWithSchema() + getShortDropString();
  }
  
  public String getCreateString() {
    return "ALTER PUBLICATION " + getPublication().getDelimitedNameWithSchema() + getShortCreateString();
  }
  
  public String getShortDropString() {
    return "";
  }

  public String getShortCreateString() {
    return "";
  }

  public void setStatusAdded() {
    setStatus(2);
  }

  /**
   * Requires setPublication first; otherwise the call throws NullPointerException.
   */
  public void addToPublication() {
    publication.addItem(this);
  }
}
