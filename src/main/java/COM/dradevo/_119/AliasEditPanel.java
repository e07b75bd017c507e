/*
 * Edits one Alias through two card areas: a top strip that shows either a read-only type text
 * field or an editable type combo, and a centre area that shows either the method-alias fields or
 * the work-unit-alias fields. setSelectedAlias stores the alias and calls initializeUI. For a
 * saved alias, initializeUI shows its values read-only on the matching card. For a new alias, it
 * clears both cards, makes them editable and selects the method type. saveFields later copies the
 * card chosen by the combo back into an Alias. Changing the combo resets both cards and flips the
 * centre card.
 */
package COM.dradevo._119;

import borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AliasEditPanel extends EditPanel {
  /**
   * Alias currently on screen; replaced by setSelectedAlias and read by initializeUI and its
   * helpers, so it must be non-null before initializeUI runs.
   */
  Alias alias;
  /**
   * Combo items and type-field text; saveFields and the combo handler compare the selected item to
   * these with ==, which matches because the combo is built from these same constant objects.
   */
  static final String METHOD_ALIAS = "Method Alias";
  static final String WORK_UNIT_ALIAS = "Work Unit Alias";
  
  /**
   * Top strip under cardLayout3: card "jPanel1" holds the read-only type text, "jPanel2" holds the
   * type combo.
   */
  JPanel aliasTypePanel = new JPanel();
  /**
   * Centre area under cardLayout1: card "jPanel1" holds the method-alias fields, "jPanel2" the
   * work-unit fields; the names only clash in text, since each CardLayout resolves names within
   * its own container.
   */
  JPanel cardPanel = new JPanel();
  CardLayout cardLayout1 = new CardLayout();
  JPanel methodAliasPanel = new JPanel();
  JPanel workAliasPanel = new JPanel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  /**
   * Fields ending in 1 belong to the method card; fields ending in 2, plus the two target fields,
   * belong to the work-unit card.
   */
  JPanel aliasNamePanel1 = new JPanel();
  JPanel methodNamePanel1 = new JPanel();
  EditField methodName1 = new EditField();
  EditField className1 = new EditField();
  JPanel classNamePanel1 = new JPanel();
  EditField aliasName1 = new EditField();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  EditField targetClassName = new EditField();
  EditField targetMethodName = new EditField();
  JPanel targetClassNamePanel1 = new JPanel();
  JPanel targetMethodNamePanel = new JPanel();
  VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
  VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
  JLabel jLabel13 = new JLabel();
  EditField methodName2 = new EditField();
  JPanel methodNamePanel2 = new JPanel();
  JLabel jLabel14 = new JLabel();
  JPanel classNamePanel2 = new JPanel();
  EditField className2 = new EditField();
  JLabel jLabel12 = new JLabel();
  JPanel aliasNamePanel2 = new JPanel();
  EditField aliasName2 = new EditField();
  JPanel textPanel = new JPanel();
  CardLayout cardLayout3 = new CardLayout();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel15 = new JLabel();
  JPanel comboPanel = new JPanel();
  JComboBox aliasTypeCombo = new JComboBox(new String[] {METHOD_ALIAS,WORK_UNIT_ALIAS});
  EditField aliasTypeText = new EditField();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  BorderLayout borderLayout6 = new BorderLayout();
  BorderLayout borderLayout7 = new BorderLayout();
  BorderLayout borderLayout8 = new BorderLayout();
  BorderLayout borderLayout9 = new BorderLayout();
  BorderLayout borderLayout10 = new BorderLayout();
  BorderLayout borderLayout11 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();

  /**
   * Exceptions from building the layout are printed and swallowed, so a failure leaves a partly
   * built panel; no alias values are shown until initializeUI runs.
   */
  public AliasEditPanel(Alias alias) {
    try {
      this.alias = alias;
      jbInit();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Builds the widget tree only; each row is a BorderLayout panel with the label WEST and the
   * field CENTER, stacked by a VerticalFlowLayout on each card.
   */
  public void jbInit() throws Exception{
    workAliasPanel.setLayout(verticalFlowLayout3);
    methodAliasPanel.setLayout(verticalFlowLayout2);
    aliasTypePanel.setPreferredSize(new Dimension(400, 20));
    aliasTypePanel.setMinimumSize(new Dimension(400, 20));
    cardPanel.setPreferredSize(new Dimension(400, 139));
    cardPanel.setMinimumSize(new Dimension(400, 139));
    methodAliasPanel.setPreferredSize(new Dimension(400, 86));
    methodAliasPanel.setMinimumSize(new Dimension(400, 86));
    workAliasPanel.setPreferredSize(new Dimension(400, 139));
    workAliasPanel.setMinimumSize(new Dimension(400, 139));
    jLabel5.setText("Method Name:");
    jLabel5.setPreferredSize(new Dimension(125, 15));
    jLabel6.setPreferredSize(new Dimension(125, 15));
    jLabel7.setPreferredSize(new Dimension(125, 15));
    aliasNamePanel1.setPreferredSize(new Dimension(400, 19));
    aliasNamePanel1.setMinimumSize(new Dimension(400, 19));
    methodName1.setPreferredSize(new Dimension(128, 20));
    methodName1.setMinimumSize(new Dimension(128, 20));
    className1.setPreferredSize(new Dimension(128, 20));
    aliasName1.setPreferredSize(new Dimension(128, 20));
    jLabel11.setPreferredSize(new Dimension(130, 15));
    jLabel11.setAlignmentX((float) 0.5);
    jLabel11.setMinimumSize(new Dimension(67, 15));
    jLabel15.setPreferredSize(new Dimension(130, 15));
    comboPanel.setPreferredSize(new Dimension(400, 24));
    comboPanel.setMinimumSize(new Dimension(400, 24));
    aliasTypeCombo.setPreferredSize(new Dimension(128, 20));
    aliasTypeCombo.setMinimumSize(new Dimension(124, 20));
    aliasTypeText.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        aliasTypeText_actionPerformed(e);
      }
    });
    comboPanel.setLayout(borderLayout8);
    // Swing also fires this listener for programmatic setSelectedItem calls, so initializeUI's
    // selection of the method type goes through the same reset-and-show path as a user change.
    aliasTypeCombo.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        aliasTypeCombo_actionPerformed(e);
      }
    });
    jLabel15.setText("  Alias Type:");
    jLabel11.setText("  Alias Type:");
    jLabel11.setMaximumSize(new Dimension(67, 15));
    textPanel.setLayout(borderLayout2);
    jLabel12.setPreferredSize(new Dimension(125, 15));
    aliasName2.setPreferredSize(new Dimension(128, 20));
    textPanel.setPreferredSize(new Dimension(400, 19));
    textPanel.setMinimumSize(new Dimension(400, 19));
    aliasNamePanel2.setLayout(borderLayout3);
    jLabel12.setText("Alias Name:");
    aliasNamePanel1.setLayout(borderLayout1);
    methodNamePanel1.setLayout(borderLayout11);
    classNamePanel1.setLayout(borderLayout10);
    jLabel1.setText("Target Method Name:");
    jLabel1.setPreferredSize(new Dimension(125, 15));
    jLabel2.setPreferredSize(new Dimension(125, 15));
    targetClassName.setPreferredSize(new Dimension(128, 20));
    jLabel13.setText("Source Method Name:");
    jLabel13.setPreferredSize(new Dimension(125, 15));
    methodName2.setPreferredSize(new Dimension(128, 20));
    jLabel14.setText("Source Class Name:");
    jLabel14.setPreferredSize(new Dimension(125, 15));
    className2.setPreferredSize(new Dimension(128, 20));
    classNamePanel2.setLayout(borderLayout4);
    methodNamePanel2.setLayout(borderLayout5);
    targetClassNamePanel1.setLayout(borderLayout6);
    targetMethodNamePanel.setLayout(borderLayout7);
    jLabel2.setText("Target Class Name:");
    jLabel7.setText("Alias Name:");
    jLabel6.setText("Class Name:");
    cardPanel.setLayout(cardLayout1);
    this.setLayout(borderLayout9);
    aliasTypePanel.setLayout(cardLayout3);
    // Type strip on top, alias cards fill the rest.
    this.add(aliasTypePanel, BorderLayout.NORTH);
    aliasTypePanel.add(textPanel, "jPanel1");
    textPanel.add(jLabel11, BorderLayout.WEST);
    textPanel.add(aliasTypeText, BorderLayout.CENTER);
    aliasTypePanel.add(comboPanel, "jPanel2");
    comboPanel.add(jLabel15, BorderLayout.WEST);
    comboPanel.add(aliasTypeCombo, BorderLayout.CENTER);
    this.add(cardPanel, BorderLayout.CENTER);
    cardPanel.add(methodAliasPanel, "jPanel1");
    methodAliasPanel.add(aliasNamePanel1, null);
    aliasNamePanel1.add(jLabel7, BorderLayout.WEST);
    aliasNamePanel1.add(aliasName1, BorderLayout.CENTER);
    methodAliasPanel.add(classNamePanel1, null);
    classNamePanel1.add(jLabel6, BorderLayout.WEST);
    classNamePanel1.add(className1, BorderLayout.CENTER);
    methodAliasPanel.add(methodNamePanel1, null);
    methodNamePanel1.add(jLabel5, BorderLayout.WEST);
    methodNamePanel1.add(methodName1, BorderLayout.CENTER);
    cardPanel.add(workAliasPanel, "jPanel2");
    workAliasPanel.add(aliasNamePanel2, null);
    aliasNamePanel2.add(jLabel12, BorderLayout.WEST);
    aliasNamePanel2.add(aliasName2, BorderLayout.CENTER);
    workAliasPanel.add(classNamePanel2, null);
    classNamePanel2.add(jLabel14, BorderLayout.WEST);
    classNamePanel2.add(className2, BorderLayout.CENTER);
    workAliasPanel.add(methodNamePanel2, null);
    methodNamePanel2.add(jLabel13, BorderLayout.WEST);
    methodNamePanel2.add(methodName2, BorderLayout.CENTER);
    workAliasPanel.add(targetClassNamePanel1, null);
    targetClassNamePanel1.add(jLabel2, BorderLayout.WEST);
    targetClassNamePanel1.add(targetClassName, BorderLayout.CENTER);
    workAliasPanel.add(targetMethodNamePanel, null);
    targetMethodNamePanel.add(jLabel1, BorderLayout.WEST);
    targetMethodNamePanel.add(targetMethodName, BorderLayout.CENTER);
  }
  public void postInit() {
  }
  /**
   * Saved aliases open read-only on their own card. New aliases start empty and editable.
   * Selecting METHOD_ALIAS after initializeNewAlias makes the combo handler show the method card.
   * Focus always goes to the method card's name field. For an added alias its text is selected, so
   * typing replaces the default name.
   */
  public void initializeUI() {
    if (alias.isSaved()) {
      initializeSavedAlias();
    }
    else {
      initializeNewAlias();
      aliasTypeCombo.setSelectedItem(METHOD_ALIAS);
    }
    aliasName1.requestFocus();
    if (alias.isAdded())
      aliasName1.selectAll();
  }
  public void initializeSavedAlias() {
    // Only the type "METHOD" uses the method card; any other type, including the "WORK" that
    // saveFields writes, is shown on the work-unit card with its target fields.
    if (alias.getAliasType()=="METHOD") {
      aliasTypeText.setText(METHOD_ALIAS);
      aliasName1.setText(alias.getName());
      className1.setText(alias.getJavaClassName());
      methodName1.setText(alias.getMethodName());
      cardLayout1.show(cardPanel,"jPanel1");
    }
    else {
      aliasTypeText.setText(WORK_UNIT_ALIAS);
      aliasName2.setText(alias.getName());
      className2.setText(alias.getJavaClassName());
      methodName2.setText(alias.getMethodName());
      targetClassName.setText(alias.getTargetClassName());
      targetMethodName.setText(alias.getTargetMethodName());
      cardLayout1.show(cardPanel,"jPanel2");
    }
    // Also switches the top strip to the read-only type text, hiding the combo.
    setEditableFalse();
  }
  /**
   * Both cards get the alias's default name and empty class and method fields, so a type change in
   * the combo discards any text already typed. This method does not choose a card; callers show
   * one afterwards.
   */
  public void initializeNewAlias() {
    aliasName1.setText(alias.getName());
    methodName1.setText("");
    className1.setText("");

    aliasName2.setText(alias.getName());
    className2.setText("");
    methodName2.setText("");
    targetClassName.setText("");
    targetMethodName.setText("");
    setEditableTrue();
  }

  /**
   * Reads whichever card the combo currently selects and writes into the given alias, not the
   * panel's own. When Settings reports DDL case-insensitivity, the name is uppercased and written
   * back to the field, so typing "myAlias" stores and shows "MYALIAS". Otherwise the name is kept
   * as typed. The type is recorded as "METHOD" or "WORK" to match what initializeSavedAlias reads.
   */
  public void saveFields(Alias alias) {
    if (aliasTypeCombo.getSelectedItem()==METHOD_ALIAS) {
      if (Settings.getDDLCaseInsensitivity()) {
        alias.setName(aliasName1.getText().toUpperCase());
        aliasName1.setText(alias.getName());
      }
      else {
        alias.setName(aliasName1.getText());
      }
      alias.setJavaClassName(className1.getText());
      alias.setMethodName(methodName1.getText());
      alias.setAliasType("METHOD");
    }
    else {
      if (Settings.getDDLCaseInsensitivity()) {
        alias.setName(aliasName2.getText().toUpperCase());
        aliasName2.setText(alias.getName());
      }
      else {
        alias.setName(aliasName2.getText());
      }
      alias.setJavaClassName(className2.getText());
      alias.setMethodName(methodName2.getText());
      alias.setTargetClassName(targetClassName.getText());
      alias.setTargetMethodName(targetMethodName.getText());
      alias.setAliasType("WORK");
    }
  }
  /**
   * Each call fully reinitialises the panel from the new alias, replacing anything typed for the
   * previous one.
   */
  public void setSelectedAlias(Alias alias) {
    this.alias = alias;
    initializeUI();
  }
  /**
   * Showing the combo card lets the type be chosen; setEditableFalse below reverses every flag and
   * shows the text card instead.
   */
  void setEditableTrue() {
      aliasTypeText.setEditable(true);
      aliasName1.setEditable(true);
      methodName1.setEditable(true);
      methodName1.setEditable(true);
      className1.setEditable(true);
      aliasName2.setEditable(true);
      className2.setEditable(true);
      methodName2.setEditable(true);
      targetClassName.setEditable(true);
      targetMethodName.setEditable(true);
      cardLayout3.show(aliasTypePanel,"jPanel2");
  }
  void setEditableFalse() {
      aliasTypeText.setEditable(false);
      aliasName1.setEditable(false);
      methodName1.setEditable(false);
      methodName1.setEditable(false);
      className1.setEditable(false);
      aliasName2.setEditable(false);
      className2.setEditable(false);
      methodName2.setEditable(false);
      targetClassName.setEditable(false);
      targetMethodName.setEditable(false);
      cardLayout3.show(aliasTypePanel,"jPanel1");
  }
  /**
   * Both branches reset all fields before flipping the centre card, matching the selected type.
   */
  void aliasTypeCombo_actionPerformed(ActionEvent e) {
    if (aliasTypeCombo.getSelectedItem()==METHOD_ALIAS) {
      initializeNewAlias();
      cardLayout1.show(cardPanel,"jPanel1");
    }
    else {
      initializeNewAlias();
      cardLayout1.show(cardPanel,"jPanel2");
    }
  }
  void aliasTypeText_actionPerformed(ActionEvent e) {
  }
}
