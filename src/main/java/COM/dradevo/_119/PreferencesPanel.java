package COM.dradevo._119;

import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.event.ItemEvent;

import javax.swing.JCheckBox;

/**
 * A panel for editing preferences.
 *
 */
public class PreferencesPanel extends BasePanel
{
  EditPanel editPanel;

  XYLayout xYLayout1 = new XYLayout();
  JCheckBox autoSaveCheckbox = new JCheckBox();
  JCheckBox caseInsensitiveDDLCheckbox = new JCheckBox();
  private boolean loading;

  /**
   * jbInit checks both boxes, then postInit replaces those states with the stored preferences. Any
   * exception is only printed, which can leave the panel partly built.
   */
  public PreferencesPanel(EditPanel editPanel)
  {
    this.editPanel = editPanel;
    try
    {
      jbInit();
      postInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception
  {
    xYLayout1.setWidth(350);
    xYLayout1.setHeight(336);
    autoSaveCheckbox.setLabel("Save edits without prompting.");
    autoSaveCheckbox.setSelected(true);
    caseInsensitiveDDLCheckbox.setLabel("Save DDL as case insensitive.");
    caseInsensitiveDDLCheckbox.setSelected(true);
    // These listeners are live before postInit runs. State changes made by postInit or cancel
    // fire them, but they do not call setEdits(true) while the stored values are loading.
    caseInsensitiveDDLCheckbox.addItemListener(new CaseInsensitiveItemAdapter(this));
    autoSaveCheckbox.addItemListener(new AutoSaveItemListener(this));
    setLayout(xYLayout1);
    add(autoSaveCheckbox, new XYConstraints(4, 7, -1, -1));
    add(caseInsensitiveDDLCheckbox, new XYConstraints(4, 32, -1, -1));
  }

  public void postInit()
  {
    loading = true;
    try
    {
      autoSaveCheckbox.setSelected(Settings.getAutoSave());
      caseInsensitiveDDLCheckbox.setSelected(Settings.getDDLCaseInsensitivity());
    }
    finally
    {
      loading = false;
    }
  }

  /**
  Call back, sets a public notification that edits have occurred.
  */
  public void setEdits(boolean b)
  {
    editPanel.setEdits(b);
  }

  /**
   * Writes both settings to Settings. Nothing here clears the edit flag.
   */
  public void ok()
  {
    Settings.savePreferences(autoSaveCheckbox.isSelected());
    Settings.saveDDLCaseInsensitivity(caseInsensitiveDDLCheckbox.isSelected());
  }

  /**
   * Reloads the stored values, dropping unsaved checkbox changes.
   */
  public void cancel()
  {
    postInit();
  }

  /*************************************************************************************************
   * Getters.
   */
  public boolean getAutoSave()
  {
    return autoSaveCheckbox.isSelected();
  }

  public boolean getDDLCaseInsensitivity()
  {
    return caseInsensitiveDDLCheckbox.isSelected();
  }

  /*************************************************************************************************
   * Event handlers.
   */
  void autoSaveCheckbox_itemStateChanged(ItemEvent e)
  {
    if (!loading)
      setEdits(true);
  }

  void caseInsensitiveDDLCheckbox_itemStateChanged(ItemEvent e)
  {
    if (!loading)
      setEdits(true);
  }
}
