/*
 * Domain group labelled "Key Words" whose auto-text children are SQL operators and keywords, each
 * wrapped in a DbObject built from the text alone.
 */
package COM.dradevo._119;

import java.util.Vector;

public class KeyWordsCategory extends DomainGroup
{
	public KeyWordsCategory(DbObject parent)
	{
	  super(parent,"Key Words");
	}

	public Vector getAutoTextChildren()
	{
	  // A new Vector is built on every call, so callers may change it without affecting later
	  // calls. It always holds 20 entries in this fixed order: logic words, six comparisons, null
	  // tests, predicates, quantifiers and INSTANCEOF.
	  Vector newVector=new Vector();
	  newVector.addElement(new DbObject("AND"));
	  newVector.addElement(new DbObject("OR"));
	  newVector.addElement(new DbObject("NOT"));
	  newVector.addElement(new DbObject("<"));
	  newVector.addElement(new DbObject("="));
	  newVector.addElement(new DbObject(">"));
	  newVector.addElement(new DbObject("<="));
	  newVector.addElement(new DbObject(">="));
	  newVector.addElement(new DbObject("<>"));
	  newVector.addElement(new DbObject("IS NULL"));
	  newVector.addElement(new DbObject("IS NOT NULL"));
	  newVector.addElement(new DbObject("LIKE"));
	  newVector.addElement(new DbObject("BETWEEN"));
	  newVector.addElement(new DbObject("IN"));
	  newVector.addElement(new DbObject("EXISTS"));
      newVector.addElement(new DbObject("IS"));
      newVector.addElement(new DbObject("ALL"));
      newVector.addElement(new DbObject("ANY"));
      newVector.addElement(new DbObject("SOME"));
      newVector.addElement(new DbObject("INSTANCEOF"));

	  return newVector;
	}
}
