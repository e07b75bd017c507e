package COM.dradevo._119;

/**
 * Something that can confirm its pending action.
 */
public interface OkHandler
{
    /**
     * Called when the user confirms the panel's pending action.
     */
    public void ok();
}
