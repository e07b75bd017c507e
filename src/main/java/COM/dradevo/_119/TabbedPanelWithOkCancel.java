package COM.dradevo._119;

public class TabbedPanelWithOkCancel extends _1423
{
	 public _1677 getNewOkCancelPanel()
	{
		return new _1466(this);
	}

	/**
	 * The cast works only if tabbedOkCancelPanel is a _1466, as getNewOkCancelPanel makes;
	 * otherwise ClassCastException.
	 */
	public _1466 getOkCancelPanel()
	{
		return (_1466) tabbedOkCancelPanel;
	}

}
