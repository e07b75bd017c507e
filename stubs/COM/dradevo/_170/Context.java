// Stand-in for the engine's execution Context: handed to aggregators as they accumulate.
package COM.dradevo._170;

public interface Context {
}
