package COM.dradevo._119;

/**
 * Publication create and delete actions, added to those of MenuReceiver.
 */
public interface PublicationActions extends MenuReceiver {
  public void newPublication();

  public void deletePubs();
}
