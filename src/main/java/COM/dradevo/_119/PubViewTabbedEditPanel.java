/*
 * Edits a publication view in two tabs, a view editor and an SQL statements panel, both fed by
 * setPubView. The view held by the editor tab is the current object for every other method. ok
 * saves through the domain connection, adds the view to its publication and then refreshes both
 * tabs. cancel and hasEdits adjust the shared edits flag, and setEdits keeps the editor tab in
 * step with that flag.
 */
package COM.dradevo._119;

import javax.swing.ImageIcon;

public class PubViewTabbedEditPanel extends TabbedPanelWithOkCancel implements PubViewOwner {

   PubViewEditPanel pubViewEditPanel = new PubViewEditPanel();
   StatementsEditPanel statementsEditPanel = new StatementsEditPanel();

   /** Construct the panel */
   public PubViewTabbedEditPanel() {
      try {
         jbInit();
         postInit();
      }
      catch(Exception e) {
         e.printStackTrace();
      }
   }
   /** Component initialization */
   public void jbInit() throws Exception {
      super.jbInit();
   }

   public void postInit() {
      addTab("Publication View",pubViewEditPanel);
      addTab("SQL",statementsEditPanel);
   }

   public void setPubView(PubView pubView) {
      pubViewEditPanel.setPubView(pubView);
      statementsEditPanel.setDomain(pubView);
      // A pub view with added status starts marked as edited; otherwise the edits flag starts
      // cleared.
      setEdits(pubView.isAdded());
   }

   public PubView getPubView() {
      return pubViewEditPanel.getPubView();
   }

   public ImageIcon getToolBarIcon() {
      return ImageResources.getLargeView(this);
   }

   public void newPubView() {
      getVisualDatabasePanel().newPubView();
   }

   public void deletePubView() {
      getVisualDatabasePanel().deletePubView();
   }

    public DbObject getToolBarDomain() {
      return getPubView();
      }

    public void toolBarDelete() {
        deletePubView();
    }

   public void setEdits(boolean newEdits) {
      super.setEdits(newEdits);
      // Pushes the flag to the editor tab so that the panel and the tab agree.
      pubViewEditPanel.setEdits(newEdits);
   }

   public boolean hasEdits() {
      // A view with not-added status never reports edits: the flag is cleared before it is read.
      if ( (getPubView() != null) && (getPubView().isNotAdded())) {
         setEdits(false);
      }
      return edits;
   }

   /**
    * A newly added view is marked deleted and removed from the UI; a saved view is kept.
    */
   public void cancel() {
      setEdits(false);
      if (getPubView().isAdded()) {
         getPubView().setStatusDeleted();
         getVisualDatabasePanel().deletePubViewFromUI();
      }
   }

   public boolean ok() {
      if (save()) {
         setEdits(false);
         // Cached columns are dropped before both tabs reload the view, so the tabs show the saved
         // state.
         getPubView().clearCachedColumns();
         statementsEditPanel.setDomain(getPubView());
         pubViewEditPanel.setPubView(getPubView());
         return true;
      }
      else {
         // After a failed save the edits flag stays set, so the changes still count as pending.
         setEdits(true);
         return false;
      }
   }

   public boolean save() {
      return saveToDisk();
   }

   public boolean saveToDisk() {
      try {
         // The view is saved before it is added to its publication. If adding fails afterwards,
         // the save has already happened, but the error dialog appears and false is returned.
         getDomainConnection().saveDomain(getPubView());
         getPubView().addToPublication();
         setEdits(false);
         return true;
      }
      catch(Exception e) {
         new ErrorDialog(getFrame(),e);
         return false;
      }
   }
}
