/*
 * Adds index deletion and creation requests to a menu receiver.
 */
package COM.dradevo._119;

public interface IndexOperations extends MenuReceiver{
	 public void deleteIndex();
	 public void newIndex();
}
