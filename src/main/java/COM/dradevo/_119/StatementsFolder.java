package COM.dradevo._119;

import java.util.Vector;

public class StatementsFolder extends _1557
{
	public StatementsFolder(_1652 parent) { super(parent, "Statements"); }

	/**
	 * The parent must be a _1419, whose statement templates are listed here.
	 */
	public Vector getAutoTextChildren()
	{
    return ((_1419)parent).getStatementTemplates();
	}

}
