package COM.dradevo._119;

/**
 * An <code>AliasEntity</code> can create and delete aliases
 */
public interface AliasEntity extends MenuReceiver {
	/**
	 * Neither method takes arguments or returns a result.
	 */
	public void deleteAlias();
	public void newAlias();
}
