/*
 * Describes a source connection by its host, port and driver, each returned as a string.
 */
package COM.dradevo._119;

public interface SourceConnection
{
	public String getSourceHost();
	public String getSourcePort();
	public String getSourceDriver();

}
