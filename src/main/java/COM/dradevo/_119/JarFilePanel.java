/*
 * Edit form for a jar file with name, schema, jar path plus a browse button, and an "Add to
 * classpath" checkbox. setJarFile has two modes: a newly added jar, where name and schema can be
 * edited and the classpath box starts ticked, and an existing jar, where internal is set, name and
 * schema are locked, and the box shows whether the database classpath property already names this
 * jar. Edits to the path document and clicks on the checkbox mark the parent edit panel as
 * changed. saveFields validates the fields, writes path and schema back into the JarFile and
 * applies the classpath choice.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;

import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class JarFilePanel extends EditPanel {
  static final String EMPTY = "";
  /**
   * True while the panel shows an existing jar whose path has not been picked again; setJarFile,
   * setInternal and the browse button change it, and saveFields uses it to choose between a
   * classpath-only save and a missing-path error.
   */
  boolean internal = false;
  static final String NAME_REQUIRED_MESSAGE = "Please enter a name.";
  static final String PATH_REQUIRED_MESSAGE = "Please enter a jar file path.";
  JarFile jarFile;
  GridBagLayout gridBagLayout = new GridBagLayout();
  JLabel jLabel_schemaName = new JLabel();
  SchemaComboBox schemaCombo = new SchemaComboBox();
  JLabel jLabel_name = new JLabel();
  NameFieldPanel domainNamePanel = new NameFieldPanel(false);
  JLabel jLabel_path = new JLabel();
  /**
   * Path document that reports each insert and remove to the parent edit panel, so typing in the
   * path field marks the form as edited.
   */
  PlainDocument ctd = new PlainDocument() {
    void process() {
      // ctd is created before jTF_pathName is assigned, so a notification in that window finds the
      // field null and is ignored.
      if (jTF_pathName == null)
        return;
      EditPanel p = getParentEditPanel();
      if (p == null)
        return;
      // An empty path on a saved jar counts as no edit; any other text, or any text on an unsaved
      // jar, turns edits on. Example: clearing the path of a saved jar turns edits off.
      if (jTF_pathName.getText().equalsIgnoreCase(EMPTY) && jarFile.isSaved())
        p.setEdits(false);
      else
        p.setEdits(true);
    }

    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
      super.insertString(offs, str, a);
      // The superclass runs first so process reads the text after the change.
      process();
    }

    public void remove(int offs, int len) throws BadLocationException {
      super.remove(offs, len);
      process();
    }
  };
  EditField jTF_pathName = new EditField(ctd);
  JButton jBtn_browse = new JButton();
  JCheckBox jCB_classpath = new JCheckBox();
  public JarFilePanel() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  public void jbInit() throws Exception {
    setLayout(gridBagLayout);
    jLabel_name.setText("Name:");
    jLabel_schemaName.setText("Schema:");
    jLabel_path.setText("Jar File Path:");
    jBtn_browse.setText("...");
    jBtn_browse.setToolTipText("Browse directories...");
    jBtn_browse.setMargin(new Insets(0, 0, 0, 0));
    jBtn_browse.setFocusPainted(false);
    jCB_classpath.setText("Add to classpath");
    jCB_classpath.setSelected(true);
    // Rows are 0 name, 1 schema, 2 path plus browse button, 3 classpath checkbox; column 1 takes
    // the extra width and the checkbox row takes the spare height.
    add(jLabel_name, new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 6, 6, 3), 0, 0));
    add(domainNamePanel, new GridBagConstraints2(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 6, 6), 0, 0));
    add(jLabel_schemaName, new GridBagConstraints2(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 6, 6, 3), 0, 0));
    add(schemaCombo, new GridBagConstraints2(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 6, 6), 0, 0));
    add(jLabel_path, new GridBagConstraints2(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 6, 6, 3), 0, 0));
    add(jTF_pathName, new GridBagConstraints2(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 6, 6), 0, 0));
    add(jBtn_browse, new GridBagConstraints2(2, 2, 2, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(6, 0, 6, 6), 0, 0));
    add(jCB_classpath, new GridBagConstraints2(1, 3, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 6), 0, 0));

    jBtn_browse.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jBtn_browse_actionPerformed(e);
      }
    });
    jCB_classpath.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCB_classpath_actionPerformed(e);
      }
    });
  }

  public JarFile getJarFile() {
    return jarFile;
  }
  /**
   * Needs a non-null JarFile; the schema combo is populated before its selection is set, so the
   * jar's schema name can match an item.
   */
  public void setJarFile(JarFile t) {
    jarFile = t;
    schemaCombo.setSchemaItem(jarFile);
    schemaCombo.populate();
    domainNamePanel.setDomain(jarFile);
    schemaCombo.setSelectedItem(jarFile.getSchemaName());

    // Both branches clear the path; only a newly added jar defaults to being put on the classpath.
    if (jarFile.isAdded()) {
      jTF_pathName.setText(EMPTY);
      jCB_classpath.setSelected(true);
      internal = false;
    } else {
      jTF_pathName.setText(EMPTY);
      internal = true;
      // Reads the database classpath property through the domain connection to decide the checkbox
      // for an existing jar.
      String str = (String) getDomainConnection().executeForObject("VALUES (CLASS COM.cloudscape.database.PropertyInfo).getDatabaseProperty('cloudscape.database.classpath')");

      // The box is ticked only when the property contains the text schema name, dot, delimited
      // name; a null or blank property leaves it unticked.
      if ((str != null) && (str.trim().length() > 0)) {
        if (str.indexOf(jarFile.getSchemaName() + "." + jarFile.getDelimitedName()) >= 0)
          jCB_classpath.setSelected(true);
        else
          jCB_classpath.setSelected(false);
      } else {
        jCB_classpath.setSelected(false);
      }
    }
    // Name and schema are editable and enabled only for a newly added jar.
    domainNamePanel.setEditable(jarFile.isAdded());
    domainNamePanel.setEnabled(jarFile.isAdded());
    schemaCombo.setEditable(jarFile.isAdded());
    schemaCombo.setEnabled(jarFile.isAdded());

    // Focus goes to the first field the user can change in this mode.
    if (jarFile.isAdded())
      domainNamePanel.requestFocus();
    else
      jTF_pathName.requestFocus();
  }
  public void processClasspath() {
    jarFile.processClasspath(jCB_classpath.isSelected());
  }
  /**
   * Returns true when path and schema were written back and false when only the classpath setting
   * was applied; throws an Exception carrying a message to show when validation fails.
   */
  public boolean saveFields() throws Exception {
    String name = domainNamePanel.getName();
    String path = jTF_pathName.getText();
    String schema = (String) schemaCombo.getSelectedObjects()[0];

    // Existing jar with unchanged name and schema: only the classpath choice is applied, and
    // nothing else is validated.
    if (internal && name.equals(jarFile.getName()) && schema.equals(jarFile.getSchemaName())) {
      processClasspath();
      return false;
    }
    if (name.trim().length() == 0) {
      jarFile.setValid(false);
      throw new Exception(NAME_REQUIRED_MESSAGE);
    }
    // An internal jar that reaches this check had its name or schema changed without a new path,
    // and that also counts as a missing path.
    if ((path.trim().length() == 0) || internal) {
      jarFile.setValid(false);
      throw new Exception(PATH_REQUIRED_MESSAGE);
    }
    // The jar is marked valid and the name panel committed before path and schema are copied in;
    // the classpath choice is applied last.
    jarFile.setValid(true);
    domainNamePanel.ok();
    jarFile.setPath(path);
    jarFile.setSchemaName(schema);

    processClasspath();

    return true;
  }

  public void jBtn_browse_actionPerformed(ActionEvent e) {

    // Instantiate the file dialog object
    FileDialog dialog = new FileDialog(getFrame(), "Choose", FileDialog.LOAD);
    dialog.setFilenameFilter(new JarFileFilter());

    // Load lastPath property and pass to dialog
    dialog.setDirectory(getLastPath());

    // Clears any preset file name so the dialog opens with no file selected.
    dialog.setFile(null);

    // Display the dialog box
    dialog.show();

    // Get the relevant fields and load them into declared variables
    String file = dialog.getFile();
    String directory = dialog.getDirectory();

    // The dialog returns null for the file when the user cancels, and then the fields stay
    // untouched.
    if ((file != null) && (directory != null)) {

      // Set properties for the last path used
      setLastPath(directory);

      jTF_pathName.setText(directory + file);
      // A path picked by browsing makes the jar count as external, so saveFields accepts it.
      internal = false;
      // The name is filled from the file only when blank, cut at the first dot: lib.v2.jar becomes
      // lib.
      if (domainNamePanel.getName().trim().length() == 0) {
        int i = file.indexOf('.');
        if (i >= 0)
          file = file.substring(0, i);
        domainNamePanel.nameField.setText(file);
      }
    }
  }
  /**
   * Toggling the classpath box on a saved jar marks the parent form edited; for an unsaved jar
   * nothing is flagged here.
   */
  public void jCB_classpath_actionPerformed(ActionEvent e) {
    if (getJarFile().isSaved()) {
      EditPanel p = getParentEditPanel();
      if (p == null)
        return;
      p.setEdits(true);
    }
  }

  /**
   * For a newly added jar, name and schema editability follow b; otherwise, including when no jar
   * is set, both are disabled whatever b is.
   */
  public void setEdits(boolean b) {
    if ((getJarFile() != null) && getJarFile().isAdded()) {
      domainNamePanel.setEditable(b);
      schemaCombo.setEditable(b);
    } else {
      domainNamePanel.setEnabled(false);
      schemaCombo.setEnabled(false);
    }
  }
  /**
   * Only the path is cleared; name, schema and checkbox keep their values.
   */
  public void clear() {
    jTF_pathName.setText(EMPTY);
  }

  public void setInternal(boolean b) {
    internal = b;
  }
/**
 * When shown, focus goes to the name field with its whole text selected.
 */
public void becameVisible() {
  domainNamePanel.requestFocus();
  domainNamePanel.selectAll();
}
}
