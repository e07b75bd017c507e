/*
 * Lets the user run a class stored in a jar file in one of four modes chosen by radio buttons:
 * start it as an application, check which class loader it gets, create an instance, or show
 * example static-method SQL. Every change to the class-name field and every mode click rebuilds
 * the SQL text from the current JarFile, so jarFile has to be set through setJarFile before the
 * field or the buttons are used. The Execute button then either calls DBClassLoad.invokeMain
 * directly or runs the shown SQL through the jar file's database. Any failure is reported in an
 * ErrorDialog.
 */
package COM.dradevo._119;

import COM.cloudscape.util.DBClassLoad;

import borland.jbcl.layout.GridBagConstraints2;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class ClassExecutePanel extends EditPanel {
  /**
   * Source of the SQL texts and of the database used by Execute; set by setJarFile and read by
   * every refresh.
   */
  JarFile  jarFile;
  JLabel jLabel_class = new JLabel();
  /**
   * The document overrides make every insert or removal refresh the SQL view for the current mode,
   * whether the user typed it or setText made it.
   */
  EditField jTF_class  = new EditField( new PlainDocument() {
    public void insertString(int offset,
                             String  str ,
                             AttributeSet attrs)
      throws BadLocationException {
      super.insertString(offset, str, attrs);
      process();
    }

    public void remove(int offset,
                       int    len)
      throws BadLocationException
    {
      super.remove(offset, len);
      process();
    }

    void process() {
      // jTF_class is built before jRB_application in field order, so this check skips refreshes
      // while the panel's fields are still being initialized.
      if (jRB_application != null) {
        jRB_actionPerformed(null);
      }
    }
  }
                       );

    HoverButton executeButton   = new HoverButton ();
    ImageIcon executeIcon = ImageResources.getExecute( this );
    JLabel    jLabel_sql  = new JLabel();
    JScrollPane jSP_sql =   new JScrollPane();
    EditorTextArea jTA_sql =  new EditorTextArea ();
    GridBagLayout gridBagLayout = new GridBagLayout();
    JRadioButton  jRB_application = new JRadioButton();
    JRadioButton  jRB_classLoader = new JRadioButton();
    JRadioButton  jRB_staticMethod = new JRadioButton();
    JRadioButton  jRB_newInstance = new JRadioButton();

    public ClassExecutePanel() {
      try {
        jbInit();
      }
      catch(Exception e) {
        e.printStackTrace();
      }
    }
    public void jbInit() throws Exception {
    this.setLayout(gridBagLayout);
    jLabel_class.setText("Class Name:");
    jLabel_sql.setText("SQL:");
    executeButton.setText("Execute");
    jTA_sql.setEditable(false);
    // The SQL label gets a fixed 100 by 15 minimum and preferred size.
    Dimension dim =  new Dimension(100,15);
    jLabel_sql.setMinimumSize(dim);
    jLabel_sql.setPreferredSize(dim);
    jRB_application.setText("Start Application");
    jRB_classLoader.setText("Test Class Loader");
    jRB_newInstance.setText("Create New Instance");
    jRB_staticMethod.setText("Call Static Method (examples)");

    executeButton.setIcon(executeIcon);
    executeButton.setLabel("Execute");
    executeButton.setToolTipText("Execute");
    // Grid rows: 0 holds the class name, 1 the Execute button, 2 to 5 the mode buttons, 6 the SQL
    // label and 7 the SQL area.
    add(jLabel_class,    new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 3), 0, 0));
    add(jTF_class,   new GridBagConstraints2(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 0, 6), 0, 0));
    add(jRB_application,       new GridBagConstraints2(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 6), 0, 0));
    add(jRB_classLoader,       new GridBagConstraints2(1, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 6), 0, 0));
    add(executeButton,       new GridBagConstraints2(1, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 6), 0, 0));
    add(jLabel_sql,        new GridBagConstraints2(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 0, 3), 0, 0));
    // Spans both columns with weights of 1.0, so the read-only SQL area takes all spare space.
    add(jSP_sql,                   new GridBagConstraints2(0, 7, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 6, 6, 6), 0, 0));
    jSP_sql.getViewport().add(jTA_sql, null);
    add(jRB_newInstance,       new GridBagConstraints2(1, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 6), 0, 0));
    add(jRB_staticMethod,        new GridBagConstraints2(1, 5, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 6), 0, 0));
executeButton.addActionListener(new ActionListener() {
  public void actionPerformed(ActionEvent e) {
    executeButton_actionPerformed(e);
  }
});
jRB_application.addActionListener(new ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jRB_actionPerformed(e);
  }
});
jRB_classLoader.addActionListener(new ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jRB_actionPerformed(e);
  }
});
// The group keeps only one mode selected at a time, and the is-methods below depend on that.
ButtonGroup group = new ButtonGroup();
jRB_newInstance.addActionListener(new ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jRB_actionPerformed(e);
  }
});

jRB_staticMethod.addActionListener(new ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jRB_actionPerformed(e);
  }
});

group.add(jRB_application);
group.add(jRB_classLoader);
group.add(jRB_staticMethod);
group.add(jRB_newInstance);
// Start Application is the first mode. setSelected fires no action event, so the SQL area stays
// empty until setJarFile, a field change or a mode click refreshes it.
jRB_application.setSelected(true);

  }


  /**
   * Shows the application SQL for the text still in the field, using the new jar file, and then
   * clears the field. When the field held text, clearing it goes through the document's remove and
   * refreshes again for the selected mode with an empty name.
   */
  public void setJarFile(JarFile jarFile) {
    this.jarFile = jarFile;
    if (isApplication()) {
      jTA_sql.setText(this.jarFile.getDBClassLoadStr(jTF_class.getText()));
      jTA_sql.setCaretPosition(0);
    }
    jTF_class.setText("");
  }

  public boolean checkFields() {
    String str = jTF_class.getText();
    // Null or whitespace-only names are refused with a dialog.
    if (str == null || str.trim().length() == 0) {
      JOptionPane.showMessageDialog(this, "Please enter a class name.",
                                    "Cloudview", JOptionPane.INFORMATION_MESSAGE);
      return false;
    }
    return true;
  }

   /**
    * Picks the SQL text by mode, in the order application, class loader, new instance, and
    * otherwise static method. The caret moves to 0 so the start of the text is visible. Only the
    * static-method mode, which is labeled as examples, disables Execute.
    */
   public void jRB_actionPerformed(ActionEvent e) {
     setStatusText("");
     if (isApplication()) {
       jTA_sql.setText(jarFile.getDBClassLoadStr(jTF_class.getText()));
       jTA_sql.setCaretPosition(0);
       executeButton.setEnabled(true);
     }
     else if (isTestClassLoader()) {
       jTA_sql.setText(jarFile.getClassLoaderStr(jTF_class.getText()));
       jTA_sql.setCaretPosition(0);
       executeButton.setEnabled(true);
     }
     else if (isCreateNewInstance()) {
       jTA_sql.setText(jarFile.getNewClassInstanceStr(jTF_class.getText()));
       jTA_sql.setCaretPosition(0);
       executeButton.setEnabled(true);
     }
     else {
       jTA_sql.setText(jarFile.getStaticMethodCallStr(jTF_class.getText()));
       jTA_sql.setCaretPosition(0);
       executeButton.setEnabled(false);
     }

   }

  /**
   * Clears the status and validates the name first. Application mode calls DBClassLoad.invokeMain
   * with the domain connection, the name and null arguments. Class-loader mode runs the shown SQL
   * and expects a ClassLoader. The remaining enabled mode, new instance, runs the shown SQL as a
   * query.
   */
  public void executeButton_actionPerformed(ActionEvent e) {
    setStatusText("");
    if (!checkFields()) return;
    try {
      String className = jTF_class.getText();
      if (isApplication()) {
        DBClassLoad.invokeMain(getDomainConnection().getConnection(),className,null);
        setStatusText(className + " application started.");
      }
      else if (isTestClassLoader()) {
        // The SQL result is cast to ClassLoader, so any other object raises ClassCastException,
        // which is caught below. A null result shows no message.
        ClassLoader clsLoader = (ClassLoader)jarFile.getDatabase().getDomainConnection().
                                   executeForObject_noCatch(jTA_sql.getText());
        if (clsLoader != null) {
          String cls = clsLoader.getClass().getName();
          // Loader class names starting with COM.cloudscape or COM.dradevo count as Cloudscape's; any
          // other name is shown in a warning.
          if (cls.startsWith("COM.cloudscape") || cls.startsWith("COM.dradevo"))
            showMsgDialog(className + " instance would be created by Cloudscape class loader.");
          else
            showMsgDialog("Warning: " + className + " instance created by non-Cloudscape class loader " + cls);
        }
      }
      else
        jarFile.getDatabase().executeQuery_noCatch(jTA_sql.getText());

    }
    catch (Throwable exc) {
      // Throwable is caught, so errors as well as exceptions end in the error dialog.
      new ErrorDialog(getFrame(), exc);
    }
  }

  /**
   * Messages are parented to the visual database panel rather than to this panel, unlike the
   * dialog in checkFields.
   */
  void showMsgDialog(String msg) {
    JOptionPane.showMessageDialog(getVisualDatabasePanel(), msg,
                                    "Cloudview", JOptionPane.INFORMATION_MESSAGE);
  }
  public boolean isApplication() {
    return jRB_application.isSelected();
  }
  public boolean isTestClassLoader() {
    return jRB_classLoader.isSelected();
  }
  public boolean isCallStaticMethod() {
    return jRB_staticMethod.isSelected();
  }
  public boolean isCreateNewInstance() {
    return jRB_newInstance.isSelected();
  }
}
