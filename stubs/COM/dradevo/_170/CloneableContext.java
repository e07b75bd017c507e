// Stand-in for the engine's CloneableContext: a Context that gives a copy of itself.
package COM.dradevo._170;

public interface CloneableContext extends Context {
  Context getClone();
}
