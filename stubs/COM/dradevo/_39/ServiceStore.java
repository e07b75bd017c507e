// Stand-in for the engine's service store: only named as the type an authentication service returns.
package COM.dradevo._39;

public interface ServiceStore {
}
