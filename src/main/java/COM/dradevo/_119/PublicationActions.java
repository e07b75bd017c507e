package COM.dradevo._119;

/**
 * Publication create and delete actions, added to those of _1707.
 */
public interface PublicationActions extends _1707 {
  public void newPublication();

  public void deletePubs();
}
