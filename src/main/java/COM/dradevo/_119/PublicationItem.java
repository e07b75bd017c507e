/*
 * A publication entry with an include flag, on by default, that builds a qualified name for its
 * published object.
 */
package COM.dradevo._119;

public class PublicationItem extends PublicationItemBase implements Includable {

  boolean included = true;

  public boolean getIncluded() {
    return included;
  }

  public void setIncluded(boolean included) {
    this.included = included;
  }

  /**
   * Returns empty text without a published object. A schema that matches the publication's schema
   * picks the object's delimited name with schema; any other schema picks its schema and delimited
   * name.
   */
  public String getDelimitedNameWithSchema() {
    if (getPublishedObject() == null) {
      return "";
    }
    if (getPublication().getSchemaName().equals(getPublishedObject().getSchemaName())) {
      return getPublishedObject().getDelimitedNameWithSchema();
    } else {
      return getPublishedObject().getSchemaAndDelimitedName();
    }
  }

  public SchemaObject getPublishedObject() { return null; }

}
