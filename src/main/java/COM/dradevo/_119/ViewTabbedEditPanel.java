/*
 * Edits a database view in a view tab and an SQL tab, and the view held by the view tab is the
 * current object. Switching away from the view tab writes its unsaved fields back to the view. ok
 * first writes the fields with saveFields(true), then saves through the domain connection and
 * reloads both tabs through setView. cancel either removes a newly added view from the UI or
 * reloads the saved one, discarding changes in the panel.
 */
package COM.dradevo._119;

import javax.swing.ImageIcon;
import javax.swing.event.ChangeEvent;

public class ViewTabbedEditPanel extends TabbedEditPanel
   implements ViewActions {

   ViewPanel viewEditPanel = new ViewPanel();
   StatementsEditPanel statementsEditPanel = new StatementsEditPanel();

   /** Construct the panel */
   public ViewTabbedEditPanel() {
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
      this.getTabbedPane().addChangeListener(new javax.swing.event.ChangeListener() {

         public void stateChanged(ChangeEvent e) {
                   tabs_stateChanged(e);
                }
      });
   }

   public void postInit() {
      addTab("View",viewEditPanel);
      addTab("SQL",statementsEditPanel);
   }

   public void setView(View view) {
      // A null view is ignored, and both tabs keep showing what they showed before.
      if (view == null) {
         return;
      }
      // Clears any earlier status message each time a view is loaded.
      setStatusText("");
      viewEditPanel.setView(view);
      statementsEditPanel.setDomain(view);
   }

   public void deleteView() {
      getVisualDatabasePanel().deleteView();
   }

    public void toolBarDelete() {
        deleteView();
    }

   public void newView() {
      getVisualDatabasePanel().newView();
   }

   public void exportView() {
      viewEditPanel.exportView();
   }

   public ImageIcon getToolBarIcon() {
      return ImageResources.getLargeView(this);
   }

   public DbObject getToolBarDomain() {
      return getView();
   }

   public void cancel() {
      setEdits(false);
      if (getView().isAdded()) {
         getView().setStatusDeleted();
         getVisualDatabasePanel().deleteViewFromUI();
      }
      else {
         // Reloads the existing view into the editor, discarding changes made in its fields.
         viewEditPanel.setView(getView());
      }
   }

   public boolean ok() {
      // A view already marked deleted, as after cancelling a new one, counts as finished without
      // saving.
      if (getView().isDeleted()) {
         return true;
      }
      if (save()) {
         statementsEditPanel.setDomain(getView());
         setEdits(false);
         return true;
      }
      else {
         setEdits(true);
         return false;
      }
   }

   public boolean save() {
      return saveToDisk();
   }

   public boolean saveToDisk() {
      // Writing the fields can fail; then nothing reaches the connection, and ok keeps the edits
      // flag set.
      if (!viewEditPanel.saveFields(true)) {
         return false;
      }
      try {
         getDomainConnection().saveView(getView());
         // Reloads the saved view into both tabs and clears the status text.
         setView(getView());
         return true;
      }
      catch(Exception e) {
         new ErrorDialog(getFrame(),e);
         return false;
      }
   }

   public View getView() {
      return viewEditPanel.getView();
   }

   void tabs_stateChanged(ChangeEvent e) {
      if ( (getView() != null) && (!getView().isSaved())) {
         if (!(getTabbedPane().getSelectedComponent() instanceof
               ViewPanel)) {
            // another tab was selected: keep the view's unsaved field edits
            viewEditPanel.saveFields(false);
         }
      }
   }
}
