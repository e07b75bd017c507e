/*
 * Tabbed edit panel for one Publication with Publication, Items and SQL tabs. setPublication hands
 * the publication to all three sub-panels. ok writes it through saveToDisk and on success reloads
 * the panels, clears the item vectors and refreshes the publication in MainPanel. cancel removes a
 * publication that was only added or reverts a changed one. The new, delete and copy actions
 * forward to the visual database panel. Selecting the SQL tab first pushes the item selections
 * into the publication.
 */
package COM.dradevo._119;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PublicationPanel extends TabbedPanelWithOkCancel implements PublicationMenuActions {
  Publication selectedPublication;
  MainPanel visualDatabasePanel;
  BorderLayout borderLayout1 = new BorderLayout();
  ParametersEditPanel publicationEditPanel = new ParametersEditPanel ();
  StatementsEditPanel statementsEditPanel = new StatementsEditPanel();
  PubItemsEditPanel pubItemsEditPanel = new PubItemsEditPanel();

  public PublicationPanel () {
    try {
      jbInit();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public PublicationPanel (MainPanel visualDatabasePanel, ImageResources imageAccess) {
    try {
      this.visualDatabasePanel = visualDatabasePanel;
      jbInit();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit () throws Exception {
    super.jbInit();
    getTabbedPane().addChangeListener (new ChangeListener () {
      public void stateChanged (ChangeEvent event) {
        tabs_stateChanged (event);
      }
    });
  }

  public void postInit () {
    // The tabs appear in this order: Publication, Items, SQL.
    this.addTab ("Publication", this.publicationEditPanel);
    this.addTab ("Items", this.pubItemsEditPanel);
    this.addTab ("SQL", this.statementsEditPanel);
  }

  public void setPublication (Publication publication) {
    this.selectedPublication = publication;
    // A null publication is stored, but the sub-panels keep showing the previous one.
    if (this.selectedPublication == null)
      return;
    this.publicationEditPanel.setSelectedPublication (this.selectedPublication);
    this.pubItemsEditPanel.setPublication(this.selectedPublication);
    this.statementsEditPanel.setDomain (this.selectedPublication);
    // A new publication opens with edits enabled.
    this.setEdits (this.selectedPublication.isNew());
  }

  public void toolBarDelete () {
    this.deletePublication();
  }

  public boolean ok () {
    // A deleted or unadded publication has nothing to write, so ok succeeds at once.
    if (this.selectedPublication.isDeleted() || this.selectedPublication.isUnadded())
      return true;
    // On failure edits stay on so the user can correct and retry. On success the final
    // setPublication sets edits again from isNew, after the setEdits(false) before it.
    if (this.save() == true) {
      this.publicationEditPanel.setSelectedPublication(this.selectedPublication);
      this.pubItemsEditPanel.setPublication(this.selectedPublication);
      this.statementsEditPanel.setDomain(this.selectedPublication);
      this.setEdits (false);
      this.selectedPublication.clearAllItemsVectors();
      this.visualDatabasePanel.refreshPublication (this.selectedPublication);
      this.setPublication (this.selectedPublication);
      return true;
    }
    else {
      this.setEdits (true);
      return false;
    }
  }

  public boolean save () {
    return this.saveToDisk();
  }

  /**
   * The edit panel and item selections are pushed into the publication before it is written. Any
   * exception from any step is shown with ErrorDialog and returns false.
   */
  public boolean saveToDisk () {
    // Order matters: the edit panel's values and the item selections must be in the publication
    // before savePublication writes it, and resetViewColumnHolders runs only after a successful
    // write.
    try {
      this.publicationEditPanel.ok();
      this.pubItemsEditPanel.saveAvailableSelections();
      this.getDomainConnection().savePublication (this.selectedPublication);
      this.selectedPublication.resetViewColumnHolders();
      return true;
    }
    catch (Exception e) {
      new ErrorDialog(this.getFrame(), e);
      return false;
    }
  }

  public void cancel () {
    // A publication that was only added is marked deleted and removed from the tree; edits are
    // cleared before removal.
    if (this.selectedPublication.isAdded()) {
      this.selectedPublication.setStatusDeleted();
      // The panel no longer counts as edited, so leaving the removed node asks nothing.
      this.setEdits (false);
      this.getVisualDatabasePanel().deletePublicationFromUI();
    }
    else if (this.selectedPublication.isChanged()) {
      this.selectedPublication.revertChangedStatus();
    }
    // Only a publication that is still present is reloaded and refreshed.
    if (!this.selectedPublication.isDeleted() && !this.selectedPublication.isUnadded()) {
      this.selectedPublication.clearAllItemsVectors();
      this.visualDatabasePanel.refreshPublication (this.selectedPublication);
      this.setPublication (this.selectedPublication);
    }
    this.setEdits (false);
  }

  public void newPublication () {
    this.getVisualDatabasePanel().newPublication();
  }

  public void newPubTable () {
    this.getVisualDatabasePanel().newPubTable();
  }

  public void newPubView () {
    this.getVisualDatabasePanel().newPubView();
  }

  public void newPubStoredStatement () {
    this.getVisualDatabasePanel().newPubStoredStatement();
  }

  public void newPubJarFile () {
    this.getVisualDatabasePanel().newPubJarFile();
  }

  public void newPubAlias () {
    this.getVisualDatabasePanel().newPubAlias();
  }

  public void deletePublication () {
    this.getVisualDatabasePanel().deletePublication();
  }

  public void createCopyFile () {
    this.getVisualDatabasePanel().createCopyFile();
  }

  public ImageIcon getToolBarIcon () {
    return ImageResources.getLargePublication (this);
  }

  public DbObject getToolBarDomain () {
    return this.selectedPublication;
  }

  /**
   * Runs on each tab change; an error from saving the selections is shown, but the tab switch
   * stays.
   */
  void tabs_stateChanged (ChangeEvent event) {
    if (this.getTabbedPane().getSelectedComponent() instanceof StatementsEditPanel) {
      try {
        this.pubItemsEditPanel.saveAvailableSelections();
      }
      catch (Exception e) {
        new ErrorDialog (this.getFrame(), e);
      }
    }
  }

  /**
   * Passes the edit state to the Publication and Items panels as well as the base panel.
   */
  public void setEdits (boolean edits) {
    super.setEdits(edits);
    this.publicationEditPanel.setEdits (edits);
    this.pubItemsEditPanel.setEdits (edits);
  }
}
