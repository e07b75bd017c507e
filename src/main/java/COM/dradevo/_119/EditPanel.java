/*
 * Base class for editing panels. It tracks whether the panel holds unsaved edits and records which
 * tab components have already been shown. It finds enclosing panels by walking up the component
 * tree, and passes cursor, connection and status bar requests to the nearest MainPanel or
 * enclosing TabbedEditPanel. ok and cancel both clear the edit flag, and becameVisible and
 * becameInvisible do nothing here.
 */
package COM.dradevo._119;

import com.inprise.jbcl.control.GridControl;
import com.inprise.jbcl.control.StatusBar;

import java.awt.Component;
import java.awt.Cursor;
import java.util.Vector;

public class EditPanel extends BasePanel
{
    Vector tabsSeen = new Vector();
    boolean edits = false;

    public void setCursorDefault(MainPanel vdp, Component comp)
    {
	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	if(vdp != null) { vdp.treeControl1.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); }
	// Switching the component off and on again makes it be laid out and repainted.
	if(comp != null) { comp.setVisible(false); comp.setVisible(true); }
    }

    public void setCursorWait(MainPanel vdp)
    {
	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	if(vdp != null) { vdp.treeControl1.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); }
    }

    public void inspectObjects(GridControl grid)
    {
        new ObjectInspectorLauncher(grid, true, true, getFrame());
    }

    public boolean ok() { edits = false; return true; }

    public void cancel() { edits = false; }

    /**
     * Returns true only the first time a given component is passed in, so first-view setup runs
     * once per tab until setDomain clears the list.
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
     * Moving to another domain object forgets the seen tabs, so each tab counts as unseen again.
     */
    public void setDomain(DbObject d) { tabsSeen = new Vector(); }

    public void setEdits(boolean edits) { this.edits = edits; }

    public boolean hasEdits() { return edits; }

    /**
     * This panel must sit inside a MainPanel, because the lookup returns null otherwise.
     */
    public void waitCursor()
    {
	MainPanel vdp = getVisualDatabasePanel();
	vdp.waitCursor();
    }

    public void defaultCursor()
    {
	MainPanel vdp = getVisualDatabasePanel();
	vdp.defaultCursor();
    }

    /**
     * Returns the nearest ancestor that is a MainPanel, or null if there is none.
     */
    public MainPanel getVisualDatabasePanel()
    {
	Component comp = getParent();
	while(comp != null && !(comp instanceof MainPanel)) { comp = comp.getParent(); }
	return (MainPanel)comp;
    }

    public EditPanel getParentEditPanel()
    {
	// Starts at the parent, so a panel never finds itself; returns null when no EditPanel encloses
	// it.
	Component comp = getParent();
	while(comp != null && !(comp instanceof EditPanel)) { comp = comp.getParent(); }
	return (EditPanel)comp;
    }

	public DatabaseSession getDomainConnection()
	{
		MainPanel vdp = getVisualDatabasePanel();
		if(vdp == null) { return null; }
		return vdp.getDomainConnection();
	}

    /**
     * The nearest enclosing EditPanel must be a TabbedEditPanel, or the cast throws.
     */
    public StatusBar getStatusBar()
    {
	TabbedEditPanel singleEditPanel = (TabbedEditPanel)getParentEditPanel();
	if(singleEditPanel == null) { return null; }
	return singleEditPanel.getStatusBar();
    }

    public void setStatusText(String text)
    {
	TabbedEditPanel singleEditPanel = (TabbedEditPanel)getParentEditPanel();
	if(singleEditPanel == null) { return; }
	singleEditPanel.setStatusText(text);
    }

    public void becameVisible() { }
    public void becameInvisible() { }
}
