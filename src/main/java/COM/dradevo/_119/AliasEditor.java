/*
 * Edits one alias in a two-tab panel, with the field editor on the Alias tab and the alias's
 * statements on the SQL tab. setAlias loads both tabs and turns edits on for a new alias. ok
 * copies the fields back, checks that name, class and method are filled in, then saves through the
 * domain connection and refreshes the tree view. Switching to the SQL tab first copies the fields
 * into the alias.
 */
package COM.dradevo._119;

import com.inprise.jbcl.control.Message;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AliasEditor
	extends TabbedEditPanel implements AliasEntity {
	Alias alias;
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Built while the alias field is still null, since field initializers run before the
	 * constructor body; the real alias arrives later through setSelectedAlias.
	 */
	AliasEditPanel aliasEditPanel = new AliasEditPanel(alias);
	StatementsEditPanel statementsEditPanel= new StatementsEditPanel();
	MainPanel visualDatabasePanel;
	ImageResources imageAccess;

	public AliasEditor(MainPanel p, ImageResources iA){
		try {
			visualDatabasePanel=p;
			imageAccess=iA;
			jbInit();
			postInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void jbInit() throws Exception
	{
		super.jbInit();
		getTabbedPane().addChangeListener(new ChangeListener() {
			private final AliasEditor editor;
			{
				editor = AliasEditor.this;
			}
			
			public void stateChanged(ChangeEvent e) {
				editor.tabs_stateChanged(e);
			}
		});
	}

	public void postInit() {
		addTab("Alias",aliasEditPanel);
		addTab("SQL",statementsEditPanel);
	}

	public void setAlias(Alias a){
		alias=a;
		if (alias==null)
			return;
		aliasEditPanel.setSelectedAlias(alias);
		statementsEditPanel.setDomain(alias);
		// A new alias opens with edits on, so hasEdits reports it as changed until it is saved or
		// cancelled.
		setEdits(a.isNew());
	}

	public void setEdits(boolean b){
		super.setEdits(b);
		aliasEditPanel.setEdits(b);
	}

	public void endEdits(){}

	public boolean hasEdits(){
		endEdits();
		// An alias that was never added is not reported as pending; the flag is cleared before it
		// is returned.
		if (alias!=null&&alias.isNotAdded()){
			setEdits(false);
		}
		return edits;
	}

	public void cancel(){
		alias.setStatusDeleted();
		setEdits(false);
		getVisualDatabasePanel().deleteAliasFromUI();
	}

	public boolean ok() {
		aliasEditPanel.saveFields(alias);
		// The fields are copied into the alias first, so this check sees what was typed; only the
		// message wording depends on the alias type.
		if (alias.getName().length()==0||alias.getJavaClassName().length()==0||
			alias.getMethodName().length()==0){
			if ("METHOD".equals(alias.getAliasType()))
				new Message(getFrame(), "Error", "Must enter Alias Name, Class Name, and Method Name.").show();
			else
				new Message(getFrame(), "Error", "Must enter Alias Name, Source Class Name, and Source Method Name.").show();
			return false;
		}
		// On a failed save the edit flag is set again so the changes stay pending; saveToDisk has
		// already shown the error.
		if (save()){
			statementsEditPanel.setDomain(alias);
			setEdits(false);
			return true;
		}
		else{
			setEdits(true);
			return false;
		}
	}

	public boolean save(){
		endEdits();
		boolean b=saveToDisk();
		if (b){
			aliasEditPanel.setEditableFalse();
		}
		// The tree view is refreshed whether the save worked or not.
		visualDatabasePanel.updateTreeView(null, null);
		return b;
	}

	/**
	 * A failure is reported through ErrorDialog and returns false.
	 */
	public boolean saveToDisk(){
		try{
			getDomainConnection().saveAlias(alias);
			setEdits(false);
			return true;
		} catch (Exception e){
			new ErrorDialog(getFrame(), e);
			return false;
		}
	}

	public DbObject getToolBarDomain(){
		return alias;
	}
	public ImageIcon getToolBarIcon(){
		return ImageResources.getLargeAlias(this);
	}
	public void toolBarDelete(){
		deleteAlias();
	}
	public void deleteAlias(){
		getVisualDatabasePanel().deleteAlias();
	}
	public void newAlias(){
		getVisualDatabasePanel().newAlias();
	}

	void tabs_stateChanged(ChangeEvent e){
		// keep the alias fields current before the SQL tab shows them
		if (getTabbedPane().getSelectedComponent() instanceof StatementsEditPanel){
			try{
				aliasEditPanel.saveFields(alias);
			} catch (Exception ee){
				new ErrorDialog(getFrame(), ee);
			}
		}
	}

}
