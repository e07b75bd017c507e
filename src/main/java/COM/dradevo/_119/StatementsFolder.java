package COM.dradevo._119;

import java.util.Vector;

public class StatementsFolder extends DomainGroup
{
	public StatementsFolder(DbObject parent) { super(parent, "Statements"); }

	/**
	 * The parent must be a Database, whose statement templates are listed here.
	 */
	public Vector getAutoTextChildren()
	{
    return ((Database)parent).getStatementTemplates();
	}

}
