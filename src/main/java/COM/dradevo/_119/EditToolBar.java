/*
 * Builds a toolbar of four buttons at fixed pixel positions and hands their actions to a
 * TabbedEditPanel that is supplied later through setTabbedEditPanel. The icon and New buttons ask
 * that panel for a popup menu and show it at the button's top-left corner. Home and Delete call
 * the panel's toolBarHome and toolBarDelete directly. setTabbedEditPanel also takes the icon and
 * the New/Delete enable states from the panel, so it has to run before any button is used.
 */
package COM.dradevo._119;

import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;

public class EditToolBar extends BasePanel {

   /**
    * Null until setTabbedEditPanel runs; every button handler dereferences it, so a click before
    * then throws NullPointerException.
    */
   TabbedEditPanel tabbedEditPanel;
   /**
    * Field initializers run before the constructor body, so the icon is ready when jbInit assigns
    * it; the first toolbar created triggers the shared static load.
    */
   ImageIcon databaseIcon = ImageResources.getSmallDatabase(this);
   XYLayout layout = new XYLayout();
   BorderChangingButton iconButton = new BorderChangingButton();
   CaptionButton newButton = new CaptionButton();
   CaptionButton deleteButton = new CaptionButton();
   CaptionButton homeButton = new CaptionButton();

   /**Construct the panel*/
   public EditToolBar() {
      // jbInit must run before postInit, which overwrites text that jbInit set; any exception is
      // printed and the panel is left partly built.
      try {
         jbInit();
         postInit();
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }
   //Component initialization
   public void jbInit() throws Exception {
      iconButton.setRequestFocusEnabled(false);
      iconButton.setText("icon");
      iconButton.setToolTipText("Show a menu.");
      iconButton.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
                   iconButton_actionPerformed(e);
                }
      });
      newButton.setRequestFocusEnabled(false);
      newButton.setText("New");
      newButton.setToolTipText("Create a new item.");
      newButton.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
                   newButton_actionPerformed(e);
                }
      });
      deleteButton.setRequestFocusEnabled(false);
      deleteButton.setText("jButton1");
      deleteButton.setLabel("Delete");
      deleteButton.setToolTipText("Delete the selected item.");
      homeButton.setRequestFocusEnabled(false);
      homeButton.setText("New");
      homeButton.setIcon(databaseIcon);
      homeButton.setLabel("Home");
      homeButton.setToolTipText("Home database.");
      homeButton.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
                   homeButton_actionPerformed(e);
                }
      });
      deleteButton.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
                   deleteButton_actionPerformed(e);
                }
      });
      this.setLayout(layout);
      // XYLayout takes x, y, width and height. The icon button fills a 36 by 36 square at the
      // origin. The rest sit in a row at y=6: Home from 50 to 115, New from 117 to 167 and Delete
      // from 169 to 219, each 2 pixels apart.
      this.add(iconButton, new XYConstraints(0, 0, 36, 36));
      this.add(newButton, new XYConstraints(117, 6, 50, 25));
      this.add(deleteButton, new XYConstraints(169, 6, 50, 25));
      this.add(homeButton, new XYConstraints(50, 6, 65, 25));
   }

   public void postInit() {
      // Clears the placeholder text set in jbInit so that only the icon assigned by
      // setTabbedEditPanel shows.
      iconButton.setText("");
   }

   public void getToolBarPopup() {
      JPopupMenu popup = tabbedEditPanel.getToolBarPopup();
      // When the panel supplies no popup, the click does nothing.
      if (popup == null) {
         return;
      }
      // Runtime exceptions from showing the popup are dropped silently; any other exception is
      // printed.
      try {
         popup.show(iconButton, 0, 0);
      }
      catch (RuntimeException e) {
         return;
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void getToolBarNewPopup() {
      JPopupMenu popup = tabbedEditPanel.getToolBarNewPopup();
      if (popup == null) {
         return;
      }
      try {
         popup.show(newButton, 0, 0);
      }
      catch (RuntimeException e) {
         return;
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void setTabbedEditPanel(TabbedEditPanel tabbedEditPanel) {
      this.tabbedEditPanel = tabbedEditPanel;
      // The icon and enable states are read only here, so later changes in the panel show up only
      // when this is called again.
      iconButton.setIcon(this.tabbedEditPanel.getToolBarIcon());
      newButton.setEnabled(this.tabbedEditPanel.enableNew());
      deleteButton.setEnabled(this.tabbedEditPanel.enableDelete());
   }

   public void toolBarHome() {
      tabbedEditPanel.toolBarHome();
   }

   public void toolBarDelete() {
      tabbedEditPanel.toolBarDelete();
   }

   /**
    * Home is left untouched. Enabling turns New and Delete on regardless of what the panel's
    * enableNew and enableDelete reported.
    */
   public void enableButtons(boolean enable) {
      iconButton.setEnabled(enable);
      newButton.setEnabled(enable);
      deleteButton.setEnabled(enable);
   }

   void iconButton_actionPerformed(ActionEvent e) {
      getToolBarPopup();
   }

   void newButton_actionPerformed(ActionEvent e) {
      getToolBarNewPopup();
   }

   void deleteButton_actionPerformed(ActionEvent e) {
                toolBarDelete();
   }

   void homeButton_actionPerformed(ActionEvent e) {
                toolBarHome();
   }
}
