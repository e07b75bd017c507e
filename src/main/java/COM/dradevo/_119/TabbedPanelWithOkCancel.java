package COM.dradevo._119;

public class TabbedPanelWithOkCancel extends TabbedEditPanel
{
	 public TabbedEditContainer getNewOkCancelPanel()
	{
		return new SecondaryTabsPanel(this);
	}

	/**
	 * The cast works only if tabbedOkCancelPanel is a SecondaryTabsPanel, as getNewOkCancelPanel makes;
	 * otherwise ClassCastException.
	 */
	public SecondaryTabsPanel getOkCancelPanel()
	{
		return (SecondaryTabsPanel) tabbedOkCancelPanel;
	}

}
