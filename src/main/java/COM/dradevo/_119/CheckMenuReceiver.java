/*
 * Actions that the check group menu calls: create a check, and delete the selected checks.
 */
package COM.dradevo._119;

public interface CheckMenuReceiver extends MenuReceiver {
	public void newCheck();
	public void deleteChecks();
}
