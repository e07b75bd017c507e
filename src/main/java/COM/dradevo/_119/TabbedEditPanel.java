/*
 * Wraps a TabbedEditContainer and forwards tab, status, edit and visibility calls to it, while
 * building toolbar icons and menus from the domain that getToolBarDomain returns. A static
 * previousVisible records the last panel that became visible. Each becameVisible first tells that
 * earlier panel it was hidden, then lets the container show itself and records this panel. Edit
 * flags are kept both in the base panel and in the container.
 */
package COM.dradevo._119;

import com.inprise.jbcl.control.StatusBar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

/**
 * All tab operations pass through to the TabbedEditContainer container.
 */
public class TabbedEditPanel extends EditPanel implements MenuReceiver {
	
	/**
	 * Shared by every instance. It holds the most recently shown panel, which is told it was
	 * hidden when another panel becomes visible.
	 */
	static TabbedEditPanel previousVisible;
	TabbedEditContainer tabbedOkCancelPanel = new TabbedEditContainer(this);

	BorderLayout borderLayout1 = new BorderLayout();

	public TabbedEditPanel() {
		try {
			// The container built by the field initializer is replaced here by whatever
			// getNewOkCancelPanel returns, before jbInit adds it to the layout.
			tabbedOkCancelPanel = getNewOkCancelPanel();
            jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		this.add(tabbedOkCancelPanel, BorderLayout.CENTER);
	}

	public TabbedEditContainer getNewOkCancelPanel() {
		return new TabbedEditContainer(this);
	}

	public void addTab(String tabName, JPanel panel) {
		tabbedOkCancelPanel.addTab(tabName, panel);
	}

	public void addTab(String tabName, EditPanel panel) {
		tabbedOkCancelPanel.addTab(tabName, panel);
	}

	public void removeTab() {
		tabbedOkCancelPanel.removeTab();
	}

	public void setStatusText(String msg) {
		tabbedOkCancelPanel.setStatusText(msg);
	}

	public void setEdits(boolean edits) {
		super.setEdits(edits);
		tabbedOkCancelPanel.setEdits(edits);
	}
	
	public void becameInvisible() {
	}

	/**
	 * The previous panel is hidden before this panel shows itself. It becomes previousVisible only
	 * when the container exists.
	 */
	public void becameVisible() {
		if(getPreviousVisible() != null) {
			getPreviousVisible().becameInvisible();
		}
		if(tabbedOkCancelPanel == null)
		{
			return;
		}
		tabbedOkCancelPanel.becameVisible();
		setPreviousVisible(this);
	}

    public ImageIcon getToolBarIcon() {
		return ImageResources.getLargeIcon(getToolBarDomain(), this);
	}

	public DbObject getToolBarDomain() {
		return null;
	}

	public JPopupMenu getToolBarPopup() {
		DomainPopupMenu domainMenu =
			getToolBarDomain().getMenu();
		domainMenu.setMenuReceiver(this);
		return domainMenu.getPopupMenu();
	}

	/**
	 * A first submenu with exactly one item is handled by clicking that item when it is enabled,
	 * and null is returned. Otherwise the submenu's components move into a new popup. Adding a
	 * Swing component to the new popup removes it from the original menu, because a component has
	 * only one parent.
	 */
	public JPopupMenu getToolBarNewPopup() {
		DomainPopupMenu domainMenu = getToolBarDomain().getMenu();
		domainMenu.setMenuReceiver(this);
		Container con = domainMenu.getPopupMenu();
		JPopupMenu popupMenu = null;
		JMenu menu = (JMenu) con.getComponent(0);
		if(menu.getItemCount() == 1) {
			JMenuItem item = menu.getItem(0);
			if(item.isEnabled()) {
				item.doClick();
			}
		}
		else {
			popupMenu = new JPopupMenu();
			Component [] components = menu.getMenuComponents();
			for(int i = 0; i < components.length; i++) {
				popupMenu.add(components[i]);
			}
		}
		return popupMenu;
	}

	public void toolBarHome() {
		getVisualDatabasePanel().home();
	}

	public void toolBarDelete() {
	}

	public StatusBar getStatusBar() {
		return tabbedOkCancelPanel.getStatusBar();
	}

	public boolean enableNew() {
		return true;
	}

	public boolean enableDelete() {
		return true;
	}

	public void showTab(int index) {
		tabbedOkCancelPanel.showTab(index);
	}

	public JTabbedPane getTabbedPane() {
		return tabbedOkCancelPanel.getTabbedPane();
	}

	public static TabbedEditPanel getPreviousVisible() {
		return previousVisible;
	}
	
	public static void setPreviousVisible(TabbedEditPanel tabbedEditPanel) {
		previousVisible = tabbedEditPanel;
	}
}
