/*
 * Actions that the index group menu calls: create an index, and delete the selected indexes.
 */
package COM.dradevo._119;

public interface IndexMenuReceiver extends MenuReceiver {
	public void newIndex();
	public void deleteIndexes();
}
