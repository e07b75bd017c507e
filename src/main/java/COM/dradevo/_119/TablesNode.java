/*
 * Group node labelled Tables whose children are the tables of its parent, which must be a Database
 * or the casts fail. isFullyPublished returns false at the first table that is publishable but not
 * published, and true otherwise, including when there are no tables.
 */
package COM.dradevo._119;

import java.util.Vector;

public class TablesNode extends DomainGroup {
	public TablesNode(DbObject parent) {
		super(parent, "Tables");
	}
	public Vector getAutoTextChildren() {
		return ((Database) parent).getTables();
	}
	public DomainPopupMenu getMenu() {
		return new TableGroupMenu(this);
	}
	public Database getDatabase() {
		return (Database) parent;
	}
	public Vector getDomains() {
		return getDatabase().getTables();
	}
	public boolean isFullyPublished() {
		Vector tables = getDomains();
		Table table;
		for (int i = 0; i < tables.size(); i++) {
			table = (Table) tables.elementAt(i);
			if (table.isPublishable() && table.isPublished() == false)
				return false;
		}
		return true;
	}
}
