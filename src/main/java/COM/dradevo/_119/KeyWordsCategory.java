package COM.dradevo._119;

import java.util.Vector;

public class KeyWordsCategory extends _1557
{
	public KeyWordsCategory(_1652 parent)
	{
	  super(parent,"Key Words");
	}

	/**
	 * Each call returns a new Vector of 20 new items in this order, so a caller can change it
	 * without affecting later calls. Multi-word operators such as IS NOT NULL are single entries.
	 */
	public Vector getAutoTextChildren()
	{
	  Vector newVector=new Vector();
	  newVector.addElement(new _1652("AND"));
	  newVector.addElement(new _1652("OR"));
	  newVector.addElement(new _1652("NOT"));
	  newVector.addElement(new _1652("<"));
	  newVector.addElement(new _1652("="));
	  newVector.addElement(new _1652(">"));
	  newVector.addElement(new _1652("<="));
	  newVector.addElement(new _1652(">="));
	  newVector.addElement(new _1652("<>"));
	  newVector.addElement(new _1652("IS NULL"));
	  newVector.addElement(new _1652("IS NOT NULL"));
	  newVector.addElement(new _1652("LIKE"));
	  newVector.addElement(new _1652("BETWEEN"));
	  newVector.addElement(new _1652("IN"));
	  newVector.addElement(new _1652("EXISTS"));
      newVector.addElement(new _1652("IS"));
      newVector.addElement(new _1652("ALL"));
      newVector.addElement(new _1652("ANY"));
      newVector.addElement(new _1652("SOME"));
      newVector.addElement(new _1652("INSTANCEOF"));

	  return newVector;
	}
}
