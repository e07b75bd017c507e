/*
 * Represents an alias inside a publication, taking its name and its ADD and DROP clauses from the
 * wrapped Alias. While no alias is set it shows the placeholder name NewPublicationAlias and an
 * empty type string. Once saved it offers only its own alias; before that it offers the
 * publication's available aliases.
 */
package COM.dradevo._119;

import java.util.Vector;

public class PublicationAliasNode extends PublicationItem {

  Alias alias;

  public Alias getAlias() {
    return alias;
  }

  public void setAlias(Alias alias) {
    this.alias=alias;
  }

  public String getTypeString() {
    if (alias == null)
      return "";
    // A null target class name marks a METHOD alias; any other value gives WORK.
    if (alias.getTargetClassName()==null)
      return "METHOD";
    else
      return "WORK";
  }

  public String getDelimitedNameWithSchema() {
    if (alias == null) {
      return "NewPublicationAlias";
    }
    return alias.getDelimitedNameWithSchema();
  }

  public String getName() {
    if (alias == null) {
      return "NewPublicationAlias";
    }
    return alias.getName();
  }

  public Vector getAvailableAliases() {
    if (isSaved()) {
      Vector availableAliases = new Vector();
      availableAliases.addElement(getAlias());
      return availableAliases;
    } else {
      return getPublication().getAvailableAliases();
    }
  }

  /**
   * Return the menu to use to display this node
   */
  public DomainPopupMenu getMenu() {
    return new PubAliasPopupMenu(this);
  }

  public DbObject getTreeGroup() {
    return getPublication().getAliasesGroup();
  }


  public String getShortCreateString() {
    // Requires alias to be set; for instance an alias type T and delimited name N give a newline
    // followed by "   ADD T ALIAS N".
    return new StringBuffer("\n   ADD ").append(alias.getAliasType()).append(
        " ALIAS ").append(getDelimitedNameWithSchema()).toString();
  }

  public String getShortDropString() {
    return new StringBuffer("\n   DROP ").append(alias.getAliasType()).append(
        " ALIAS ").append(getDelimitedNameWithSchema()).toString();
  }

}
