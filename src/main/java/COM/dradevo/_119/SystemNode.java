package COM.dradevo._119;

public class SystemNode extends Node {
	public SystemNode() {
		setName("System");
		// Marked saved at creation, so a new system node counts as unchanged.
		setStatusSaved();
	}
	public Menu getMenu(){
		return null;
	}
}
