package COM.dradevo._119;

/**
 * A session with one database engine; DatabaseSession is the one for the engine's driver.
 */
public interface SessionInterface {
}
