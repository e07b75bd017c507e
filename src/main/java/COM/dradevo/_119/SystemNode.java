/*
 * Fixed node named System, marked saved at creation, with no popup menu.
 */
package COM.dradevo._119;

public class SystemNode extends DbObject {
	public SystemNode() {
		setName("System");
		setStatusSaved();
	}
	public DomainPopupMenu getMenu(){
		return null;
	}
}
