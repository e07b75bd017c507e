/*
 * A menu receiver with one action to create a check and one to delete a check.
 */
package COM.dradevo._119;

public interface CheckReceiver extends MenuReceiver {
	public void newCheck();
	public void deleteCheck();
}
