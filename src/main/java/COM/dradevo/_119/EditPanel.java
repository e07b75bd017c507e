package COM.dradevo._119;

import com.inprise.jbcl.control.GridControl;
import com.inprise.jbcl.control.StatusBar;

import java.awt.Component;
import java.awt.Cursor;
import java.util.Vector;

/**
 * Base for editing panels: it tracks unsaved edits and which tabs have been shown, and finds its
 * enclosing panels by walking up the AWT parent chain.
 */
public class EditPanel extends _1541
{
    Vector tabsSeen = new Vector();
    boolean edits = false;

    public void setCursorDefault(_1245 vdp, Component comp)
    {
	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	if(vdp != null) { vdp.treeControl1.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); }
	// Hiding and re-showing comp forces AWT to revalidate and repaint it, so the cursor change
	// takes effect at once.
	if(comp != null) { comp.setVisible(false); comp.setVisible(true); }
    }

    public void setCursorWait(_1245 vdp)
    {
	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	if(vdp != null) { vdp.treeControl1.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); }
    }

    public void inspectObjects(GridControl grid)
    {
        new _1319(grid, true, true, getFrame());
    }

    /**
     * Both ok and cancel clear the edits flag; ok always reports success.
     */
    public boolean ok() { edits = false; return true; }

    public void cancel() { edits = false; }

    /**
     * Returns true only the first time a given component is passed, until setDomain resets the
     * list.
     */
    public boolean tabNotSeen(Component comp)
    {
        if(tabsSeen.indexOf(comp) == -1)
        {
            tabsSeen.addElement(comp);
            return true;
        }
        return false;
    }

    /**
     * A new domain makes every tab count as unseen again.
     */
    public void setDomain(_1652 d) { tabsSeen = new Vector(); }

    public void setEdits(boolean edits) { this.edits = edits; }

    public boolean hasEdits() { return edits; }

    /**
     * This panel must sit inside a _1245, because the lookup returns null otherwise.
     */
    public void waitCursor()
    {
	_1245 vdp = getVisualDatabasePanel();
	vdp.waitCursor();
    }

    public void defaultCursor()
    {
	_1245 vdp = getVisualDatabasePanel();
	vdp.defaultCursor();
    }

    /**
     * Returns the nearest ancestor that is a _1245, or null if there is none.
     */
    public _1245 getVisualDatabasePanel()
    {
	Component comp = getParent();
	while(comp != null && !(comp instanceof _1245)) { comp = comp.getParent(); }
	return (_1245)comp;
    }

    public EditPanel getParentEditPanel()
    {
	Component comp = getParent();
	while(comp != null && !(comp instanceof EditPanel)) { comp = comp.getParent(); }
	return (EditPanel)comp;
    }

	public _1573 getDomainConnection()
	{
		_1245 vdp = getVisualDatabasePanel();
		if(vdp == null) { return null; }
		return vdp.getDomainConnection();
	}

    /**
     * The nearest enclosing EditPanel must be a _1423, or the cast throws.
     */
    public StatusBar getStatusBar()
    {
	_1423 singleEditPanel = (_1423)getParentEditPanel();
	if(singleEditPanel == null) { return null; }
	return singleEditPanel.getStatusBar();
    }

    public void setStatusText(String text)
    {
	_1423 singleEditPanel = (_1423)getParentEditPanel();
	if(singleEditPanel == null) { return; }
	singleEditPanel.setStatusText(text);
    }

    public void becameVisible() { }
    public void becameInvisible() { }
}
