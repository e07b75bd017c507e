/*
 * Menu receiver that can save, returning a boolean, and undo.
 */
package COM.dradevo._119;

public interface SaveableEditor extends MenuReceiver {
	public abstract boolean save();
	public abstract void undo();
}
