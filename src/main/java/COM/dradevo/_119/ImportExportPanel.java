/*
 * Builds a Swing panel that collects the settings for moving one table's data between a flat file
 * and the database, in either delimited or fixed-width form. The constructor lays out the General
 * and Advanced tabs, then postInit presets the record separators from the platform line separator.
 * When the user confirms, ok writes the chosen settings to a temporary control file with
 * saveControlFile, passes that file to FileImport or FileExport, and deletes it again. The Open
 * and Save buttons load settings from a control file into the controls, or write the current
 * controls out to a control file the user names.
 */
package COM.dradevo._119;

import COM.cloudscape.tools.FileExport;
import COM.cloudscape.tools.FileImport;
import COM.dradevo._121.ControlFileWriter;

import borland.jbcl.layout.GridBagConstraints2;
import borland.jbcl.layout.VerticalFlowLayout;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import com.inprise.jbcl.control.GroupBox;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

public class ImportExportPanel extends EditPanel {
    /**
     * Folder of the data file, joined directly with dataFile, so it must end with a separator;
     * pickFile and saveFile replace it with the folder the file dialog returns.
     */
    String directory = "c:\\test\\";
    /**
     * Data file name without folder; set to the table name plus ".dat" in the constructor, and set
     * to null when the user cancels a file dialog.
     */
    String dataFile;

    TableNode selectedColumnHolder;
    boolean isForImport;   // true for import, false for export
    Connection aConnection;
    ColumnsTableModel columnWidthsTableModel;
    /**
     * Relative name, so the file lands in the working directory; ok passes the same file to the
     * import/export tools as an absolute path built from user.dir.
     */
    String tempControlFileName = "~temp.ctl";
    /**
     * Property keys written to and read from the control file by ControlFileWriter.
     */
    final static String FIELD_SEPARATOR = "FieldSeparator";
    final static String RECORD_SEPARATOR = "RecordSeparator";
    final static String VERSION = "Version";
    final static String DELIMITED = "Delimited";
    final static String FIXED_WIDTH = "Fixed Width";
    final static String ASCII_DELIMITED = "ASCII_DELIMITED";
    final static String ASCII_FIXED = "ASCII_FIXED";
    final static String FORMAT = "Format";
    final static String COLUMN_WIDTHS = "ColumnWidths";
    final static String FIELD_START_DELIMITER = "FieldStartDelimiter";
    final static String FIELD_END_DELIMITER = "FieldEndDelimiter";
    final static String COLUMN_DEFINITION = "ColumnDefinition";
    final static String NULL = "Null";
    /**
     * Raw separator characters; the two toXxxSeparatorLabel methods compare loaded values against
     * these to pick a combo box label.
     */
    final static String NEW_LINE = "\n";
    final static String COMMA = ",";
    final static String SPACE = " ";
    final static String TAB = "\t";
    final static String CARRIAGE_RETURN = "\r";
    final static String LINE_FEED = "\n";
    final static String CR_LF = "\r\n";
    final static String LF_CR = "\n\r";
    final static String FORM_FEED = "\f";
    /**
     * Two line feeds in a row, matched to the "Empty line" record separator choice.
     */
    final static String EMPTY_LINE = LINE_FEED + LINE_FEED;
    final static String SEMICOLON = ";";

    XYLayout xYLayout1 = new XYLayout();
    JLabel jLabel1 = new JLabel();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel generalPanel = new JPanel();
    XYLayout xYLayout2 = new XYLayout();
    OkCancelPanel okCancelPanel = new OkCancelPanel(this);
    JPanel advancedPanel = new JPanel();
    XYLayout xYLayout14 = new XYLayout();
    JLabel typeLabel = new JLabel();
    /**
     * Selecting an item here fires formatComboBox_actionPerformed, which switches the Advanced
     * card, so setting it from code also switches the card.
     */
    JComboBox formatComboBox = new JComboBox(new String[]{ImportExportPanel.DELIMITED
        , ImportExportPanel.FIXED_WIDTH});
    ComboBoxModel typeComboBoxModel = formatComboBox.getModel();
    JPanel cardPanel = new JPanel();
    CardLayout cardLayout1 = new CardLayout();
    JPanel delimitedPanel = new JPanel();
    JPanel fixedWidthPanel = new JPanel();
    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
    JPanel recordSeparatorPanel = new JPanel();
    XYLayout xYLayout15 = new XYLayout();
    JLabel jLabel25 = new JLabel();
    /**
     * Labels, not characters, are stored in these combo boxes; saveControlFile hands the selected
     * label to ControlFileWriter unchanged.
     */
    JComboBox recordSeparatorComboBox = new JComboBox(new String[]{
        "New Line", "LF", "CR", "LF-CR", "FF", "Empty line", "CR-LF"});
    JPanel recordSeparator2Panel = new JPanel();
    XYLayout xYLayout16 = new XYLayout();
    JLabel jLabel26 = new JLabel();
    JComboBox recordSepartor2ComboBox = new JComboBox(new String[]{
        "New Line", "LF", "CR", "LF-CR", "FF", "Empty line", "CR-LF"});
    JPanel fieldSeparatorPanel = new JPanel();
    XYLayout xYLayout17 = new XYLayout();
    JLabel jLabel27 = new JLabel();
    JComboBox fieldSeparatorComboBox = new JComboBox(new String[]{"Comma",
        "Tab", "Space", "Semicolon", "CR-LF", "LF", "CR", "LF-CR"});
    ComboBoxModel fieldSeparatorComboBoxModel = fieldSeparatorComboBox.
        getModel();
    JPanel nullPanel = new JPanel();
    XYLayout xYLayout19 = new XYLayout();
    JLabel jLabel29 = new JLabel();
    EditField nullField = new EditField();
    JButton openButton = new JButton();
    JPanel fieldStartPanel = new JPanel();
    XYLayout xYLayout20 = new XYLayout();
    JLabel jLabel30 = new JLabel();
    /**
     * "None" means no delimiter; saveControlFile writes it as an empty string when both start and
     * end are "None".
     */
    JComboBox fieldStartComboBox = new JComboBox(new String[]{"\"", "\'",
        "None"});
    ComboBoxModel fieldStartComboBoxModel = fieldStartComboBox.getModel();
    JPanel fieldEndPanel = new JPanel();
    XYLayout xYLayout21 = new XYLayout();
    JLabel jLabel31 = new JLabel();
    JComboBox fieldEndComboBox = new JComboBox(new String[]{"\"", "\'", "None"}
  );
    GroupBox separatorGroupBox = new GroupBox();
    /**
     * Field initializers run before the constructor body, so this text is built before dataFile is
     * assigned; pickFile and saveFile set it again once a file is chosen.
     */
    JLabel fileLabel = new JLabel(directory + dataFile);
    JLabel jLabel3 = new JLabel();
    JComboBox quoteComboBox = new JComboBox();
    JPanel escapePanel = new JPanel();
    XYLayout xYLayout3 = new XYLayout();
    JLabel jLabel5 = new JLabel();
    EditField jTextField2 = new EditField();
    JPanel columnDefinitionPanel = new JPanel();
    XYLayout xYLayout4 = new XYLayout();
    JLabel jLabel6 = new JLabel();
    JComboBox columnDefinitionComboBox = new JComboBox(new String[]{"True",
        "False"});
    XYLayout xYLayout5 = new XYLayout();
    JLabel jLabel7 = new JLabel();
    JComboBox jFieldSeparator = new JComboBox();
    JButton saveButton = new JButton();
    GroupBox controlFilePanel = new GroupBox();
    XYLayout xYLayout6 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    XYLayout xYLayout7 = new XYLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable columnWidthsTable = new JTable();
    JPanel jPanel2 = new JPanel();
    XYLayout xYLayout8 = new XYLayout();
    JPanel jPanel3 = new JPanel();
    XYLayout xYLayout9 = new XYLayout();
    JCheckBox customWidthsCheckBox = new JCheckBox();
    EditField customWidthsField = new EditField();
    JPanel typePanel = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GroupBox optionsPanel = new GroupBox();
    JCheckBox replaceCheckBox = new JCheckBox();
    XYLayout xYLayout10 = new XYLayout();

    public ImportExportPanel(boolean isForImport, TableNode selectedColumnHolder,
                 Connection aConnection) {
        // selectedColumnHolder must be non-null, because its columns and name are read just below.
        this.isForImport = isForImport;
        this.aConnection = aConnection;
        this.selectedColumnHolder = selectedColumnHolder;
        // Each row of this model is one column of the table; column 1 of the model holds the fixed
        // width that saveControlFile joins into ColumnWidths.
        columnWidthsTableModel = new ColumnsTableModel(this.selectedColumnHolder.
                                                getColumns());
        dataFile = selectedColumnHolder.getName() + ".dat";
        // Any exception from layout or presetting is only printed, so the panel is still built and
        // returned even when setup fails part way.
        try {
            jbInit();
            postInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Component initialization.
     */
    public void jbInit() throws Exception {
        // Fixed overall size for the XYLayout; every child below is placed at absolute coordinates
        // inside it.
        xYLayout1.setHeight(480);
        xYLayout1.setWidth(420);
        jLabel1.setText("File:");
        typeLabel.setText("Type:");
        typeLabel.setPreferredSize(new Dimension(150, 15));
        formatComboBox.setSelectedIndex(0);
        formatComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                formatComboBox_actionPerformed(e);
            }
        });
        jLabel25.setText("Record Separator:");
        // Editable, so the user can type a separator not in the list; that text is then saved as
        // is.
        recordSeparatorComboBox.setEditable(true);
        recordSeparatorComboBox.setSelectedIndex(0);
        jLabel26.setText("Record Separator:");
        recordSepartor2ComboBox.setEditable(true);
        recordSepartor2ComboBox.setSelectedIndex(0);
        jLabel27.setText("Field Separator:");
        fieldSeparatorComboBox.setEditable(true);
        fieldSeparatorComboBox.setSelectedIndex(0);
        jLabel29.setText("Null:");
        nullField.setText("NULL");
        openButton.setText("Open");
        openButton.setToolTipText("Open a control file");
        openButton.addActionListener(new OpenButtonActionAdapter(this));
        jLabel30.setText("Field Start:");
        fieldStartComboBox.setSelectedIndex(0);
        fieldStartComboBox.setEditable(true);
        jLabel31.setText("Field End:");
        fieldEndComboBox.setSelectedIndex(0);
        fieldEndComboBox.setEditable(true);
        separatorGroupBox.setLayout(xYLayout5);
        separatorGroupBox.setLabel("Delimited");
        jLabel3.setText("Quote:");
        // Quote shares its model with fieldStartComboBox, so picking a quote on the General tab
        // also selects the field start; selectQuote then copies it to the field end.
        quoteComboBox.setModel(fieldStartComboBoxModel);
        quoteComboBox.setEditable(true);
        jLabel5.setText("Escape:");
        // The escape row is hidden and its value is never written to the control file.
        jLabel5.setVisible(false);
        jTextField2.setVisible(false);
        jLabel6.setText("Column Definition:");
        // Index 1 is "False", the default for the ColumnDefinition property.
        columnDefinitionComboBox.setSelectedIndex(1);
        jLabel7.setText("Separator:");
        // Shares the model of fieldSeparatorComboBox, so the General tab separator and the
        // Advanced tab field separator always show the same choice.
        jFieldSeparator.setModel(fieldSeparatorComboBoxModel);
        jFieldSeparator.setEditable(true);
        saveButton.setText("jButton1");
        saveButton.setLabel("Save");
        saveButton.setToolTipText("Save a control file");
        saveButton.addActionListener(new SaveButtonActionAdapter(this));
        controlFilePanel.setLayout(xYLayout6);
        controlFilePanel.setLabel("Control File");
        columnWidthsTable.setModel(columnWidthsTableModel);
        customWidthsCheckBox.setText("jCheckBox1");
        customWidthsCheckBox.setLabel("Custom Widths:");
        customWidthsCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                customWidthsCheckBox_actionPerformed(e);
            }
        });
        customWidthsField.setEnabled(false);
        customWidthsField.setEditable(false);
        typePanel.setPreferredSize(new Dimension(100, 21));
        typePanel.setMinimumSize(new Dimension(100, 21));
        optionsPanel.setLayout(xYLayout10);
        optionsPanel.setLabel("Options");
        replaceCheckBox.setText("jCheckBox1");
        replaceCheckBox.setLabel("Replace Existing Data In Table");
        typePanel.setLayout(gridBagLayout1);
        jPanel3.setLayout(xYLayout9);
        jPanel2.setLayout(xYLayout8);
        jPanel1.setLayout(xYLayout7);
        columnDefinitionPanel.setLayout(xYLayout4);
        escapePanel.setLayout(xYLayout3);
        quoteComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                quoteComboBox_actionPerformed(e);
            }
        });
        fieldEndPanel.setLayout(xYLayout21);
        fieldStartPanel.setLayout(xYLayout20);
        nullPanel.setLayout(xYLayout19);
        fieldSeparatorPanel.setLayout(xYLayout17);
        recordSeparator2Panel.setLayout(xYLayout16);
        recordSeparatorPanel.setLayout(xYLayout15);
        fixedWidthPanel.setLayout(verticalFlowLayout3);
        delimitedPanel.setLayout(verticalFlowLayout2);
        cardPanel.setLayout(cardLayout1);
        advancedPanel.setLayout(xYLayout14);
        generalPanel.setLayout(xYLayout2);
        this.setLayout(xYLayout1);
        // The tabbed pane and the OK/Cancel row are the only direct children of this panel.
        this.add(jTabbedPane1, new XYConstraints(4, 4, 405, 439));
        jTabbedPane1.addTab("General", generalPanel);
        generalPanel.add(jLabel1, new XYConstraints(10, 20, -1, -1));
        generalPanel.add(separatorGroupBox, new XYConstraints(0, 50, 361, 82));
        separatorGroupBox.add(quoteComboBox, new XYConstraints(227, 13, 50, -1));
        separatorGroupBox.add(jLabel3, new XYConstraints(186, 16, -1, -1));
        separatorGroupBox.add(jLabel7, new XYConstraints(0, 16, -1, -1));
        separatorGroupBox.add(jFieldSeparator, new XYConstraints(67, 13, 100, -1));
        generalPanel.add(fileLabel, new XYConstraints(44, 20, 314, -1));
        jTabbedPane1.addTab("Advanced", advancedPanel);
        advancedPanel.add(typePanel, new XYConstraints(10, 8, 300, 25));
        advancedPanel.add(cardPanel, new XYConstraints(5, 55, 386, 223));
        // The card names "jPanel7" and "jPanel8" are what selectType passes to cardLayout1.show.
        cardPanel.add(delimitedPanel, "jPanel7");
        delimitedPanel.add(fieldSeparatorPanel, null);
        fieldSeparatorPanel.add(jLabel27, new XYConstraints(0, 0, -1, -1));
        fieldSeparatorPanel.add(fieldSeparatorComboBox, new XYConstraints(150,
            0, 150, -1));
        delimitedPanel.add(fieldStartPanel, null);
        fieldStartPanel.add(jLabel30, new XYConstraints(0, 0, -1, -1));
        fieldStartPanel.add(fieldStartComboBox, new XYConstraints(150, 0, 150, -1));
        delimitedPanel.add(fieldEndPanel, null);
        fieldEndPanel.add(jLabel31, new XYConstraints(0, 0, -1, -1));
        fieldEndPanel.add(fieldEndComboBox, new XYConstraints(150, 0, 150, -1));
        delimitedPanel.add(recordSeparatorPanel, null);
        recordSeparatorPanel.add(jLabel25, new XYConstraints(0, 0, -1, -1));
        recordSeparatorPanel.add(recordSeparatorComboBox,
                                 new XYConstraints(150, 0, 150, -1));
        delimitedPanel.add(columnDefinitionPanel, null);
        columnDefinitionPanel.add(jLabel6, new XYConstraints(0, 0, -1, -1));
        columnDefinitionPanel.add(columnDefinitionComboBox,
                                  new XYConstraints(150, 0, 150, -1));
        delimitedPanel.add(escapePanel, null);
        escapePanel.add(jLabel5, new XYConstraints(0, 0, -1, -1));
        escapePanel.add(jTextField2, new XYConstraints(150, 0, 150, -1));
        cardPanel.add(fixedWidthPanel, "jPanel8");
        fixedWidthPanel.add(recordSeparator2Panel, null);
        recordSeparator2Panel.add(jLabel26, new XYConstraints(0, 0, -1, -1));
        recordSeparator2Panel.add(recordSepartor2ComboBox,
                                  new XYConstraints(150, 0, 150, -1));
        fixedWidthPanel.add(nullPanel, null);
        nullPanel.add(jLabel29, new XYConstraints(0, 0, -1, -1));
        nullPanel.add(nullField, new XYConstraints(150, 0, 150, -1));
        fixedWidthPanel.add(jPanel1, null);
        jPanel1.add(jScrollPane1, new XYConstraints(0, 0, 300, 130));
        jScrollPane1.getViewport().add(columnWidthsTable, null);
        fixedWidthPanel.add(jPanel2, null);
        fixedWidthPanel.add(jPanel3, null);
        jPanel3.add(customWidthsCheckBox, new XYConstraints(0, 0, -1, -1));
        jPanel3.add(customWidthsField, new XYConstraints(150, 0, 150, -1));
        advancedPanel.add(controlFilePanel, new XYConstraints(2, 341, 319, 63));
        controlFilePanel.add(saveButton, new XYConstraints(80, 5, 75, -1));
        controlFilePanel.add(openButton, new XYConstraints(0, 5, 75, -1));
        advancedPanel.add(optionsPanel, new XYConstraints(2, 286, 319, 55));
        optionsPanel.add(replaceCheckBox, new XYConstraints(0, 2, -1, -1));
        this.add(okCancelPanel, new XYConstraints(42, 444, 366, 31));
        typePanel.add(typeLabel,
                      new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
                                              , GridBagConstraints.NORTHWEST,
                                              GridBagConstraints.NONE,
                                              new Insets(0, 0, 0, 0), 0, 0));
        typePanel.add(formatComboBox,
                      new GridBagConstraints2(1, 0, 1, 1, 1.0, 1.0
                                              , GridBagConstraints.NORTHWEST,
                                              GridBagConstraints.HORIZONTAL,
                                              new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Runs once after jbInit, before the panel is shown.
     */
    public void postInit() {
        okCancelPanel.setEdits(true);
        // Maps the platform line separator to a combo label, for example "\r\n" becomes "CR-LF"
        // and "\n" becomes "New Line", then preselects it in both record separator boxes.
        String recordSeparatorString = toRecordSeparatorLabel(System.
            getProperty("line.separator"));
        recordSepartor2ComboBox.setSelectedItem(recordSeparatorString);
        recordSeparatorComboBox.setSelectedItem(recordSeparatorString);
        // The replace option only affects import, so the Options group is hidden for export.
        if (!isForImport) {
            optionsPanel.setVisible(false);
        }
    }

    /**
     * Returns true and closes the dialog on success; returns false and leaves the dialog open when
     * validation fails or the import/export throws.
     */
    public boolean ok() {
        try {
            // The control file must be written first, because the import and export calls read it
            // by path; a false return here means a message was already shown.
            if (!saveControlFile(tempControlFileName)) {
                return false;
            }
            // Wait cursor on the window during the possibly long transfer; both the error path and
            // the success path put the default cursor back.
            getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(
                Cursor.WAIT_CURSOR));
            if (isForImport) {
                Properties properties = new Properties();
                // Checked: existing rows are replaced; unchecked: rows are bulk inserted.
                if (replaceCheckBox.isSelected()) {
                    properties.put("insertMode", "replace");
                }
                else {
                    properties.put("insertMode", "bulkInsert");
                }
                // The table is named with its schema and delimited form; the data path is
                // directory plus dataFile, and the control path is the temp file under user.dir.
                FileImport.Import(this.aConnection,
                                  selectedColumnHolder.getDelimitedNameWithSchema(),
                                  directory + dataFile,
                                  System.getProperty("user.dir") +
                                  System.getProperty("file.separator") +
                                  tempControlFileName, properties);
            }
            else {
                // Export takes no property set; only the control file describes the output format.
                FileExport.Export(this.aConnection,
                                  selectedColumnHolder.getDelimitedNameWithSchema(),
                                  directory + dataFile,
                                  System.getProperty("user.dir") +
                                  System.getProperty("file.separator") +
                                  tempControlFileName);
            }
            // The temporary control file is removed only after a transfer that did not throw.
            File controlFile = new File(tempControlFileName);
            if (controlFile.exists()) {
                controlFile.delete();
            }
        }
        catch (Exception ex) {
            // Any failure from saving, import or export ends here and is shown in an ErrorDialog.
            getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.
                DEFAULT_CURSOR));
            new ErrorDialog(getFrame(), ex);
            return false;
        }
        getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.
            DEFAULT_CURSOR));
        // Closes the hosting dialog; see dispose for the cast it needs.
        dispose();
        return true;
    }

    /**
     * Closes the dialog without writing any control file or data.
     */
    public void cancel() {
        dispose();
    }

    /**
     * Writes every current setting to controlFileName and returns true, or shows a message and
     * returns false when the settings break a rule; properties written before a later false return
     * stay in the file.
     */
    public boolean saveControlFile(String controlFileName) throws Exception {
        // Any old file is deleted and an empty one created, so nothing from a previous control
        // file remains.
        File controlFile = new File(controlFileName);
        if (controlFile.exists()) {
            controlFile.delete();
        }
        controlFile = new File(controlFileName);
        new FileOutputStream(controlFileName).close();
        ControlFileWriter ctl = new ControlFileWriter(controlFileName);
        // Delimiters are compared as strings; for example start "None" with end "\"" fails, and so
        // does start "None" with end "", while both "None" or both "" pass.
        String startDelimiterString = (String)fieldStartComboBox.
            getSelectedItem();
        String endDelimiterString = (String)fieldEndComboBox.getSelectedItem();
        // a missing start or end delimiter is only allowed when the other one is missing too
        if ( ( (startDelimiterString.equals("None") ||
                startDelimiterString.equals("")) &&
               !startDelimiterString.equals(endDelimiterString)) ||
            ( ( (endDelimiterString.equals("None") || endDelimiterString.equals(
        ""))) &&
             !endDelimiterString.equals(startDelimiterString))) {
            JOptionPane.showMessageDialog(this.getFrame(),
                                          "Field start & end delimiters go in pair.");
            return false;
        }
        else {
            // Only the "None"/"None" pair is turned into empty strings; a typed pair of empty
            // strings is saved as it is.
            if (startDelimiterString.equals("None") &&
                endDelimiterString.equals("None")) {
                startDelimiterString = "";
                endDelimiterString = "";
            }
            ctl.saveProperty(ImportExportPanel.FIELD_START_DELIMITER, startDelimiterString);
            ctl.saveProperty(ImportExportPanel.FIELD_END_DELIMITER, endDelimiterString);
        }
        // Column definition and null string are written for both formats.
        ctl.saveProperty(this.COLUMN_DEFINITION,
                         (String)columnDefinitionComboBox.getSelectedItem());
        ctl.saveProperty(NULL, nullField.getText());
        // Stays empty only if neither branch below runs; each branch sets it to ASCII_DELIMITED or
        // ASCII_FIXED.
        String format = "";
        // The Delimited choice selects the delimited checks; every other choice is treated as
        // fixed width.
        if ( ( (String)formatComboBox.getSelectedItem()).equals(DELIMITED)) {
            format = ASCII_DELIMITED;
            String separator = (String)fieldSeparatorComboBox.getSelectedItem();
            String recordSeparator = (String)recordSeparatorComboBox.
                getSelectedItem();
            // The checks compare combo labels, not characters: "CR" and "CR-LF" are rejected
            // because "CR-LF" contains "CR", while "Comma" and "New Line" pass.
            if (separator.equals(recordSeparator)) {
                JOptionPane.showMessageDialog(this.getFrame(),
                                              "Field & record separators can't be same.");
                return false;
            }
            else if ( (separator.indexOf(recordSeparator) != -1) ||
                      (recordSeparator.indexOf(separator) != -1)) {
                JOptionPane.showMessageDialog(this.getFrame(),
                                              "Field & record separators can't be substring of each other.");
                return false;
            }
            // Only the delimited branch writes a field separator; the Advanced record separator
            // box is used here, not the fixed-width one.
            ctl.saveFieldSeparator(separator);
            ctl.saveRecordSeparator(recordSeparator);
        }
        else {
            // Ends any cell edit still in progress so the typed width is in the model before it is
            // read below.
            if (this.columnWidthsTable.getCellEditor() != null) {
                this.columnWidthsTable.getCellEditor().stopCellEditing();
            }
            format = ASCII_FIXED;
            // Fixed width takes its record separator from the second record separator box on the
            // fixed-width card.
            ctl.saveRecordSeparator( (String)recordSepartor2ComboBox.
                                    getSelectedItem());
            // With custom widths off, the widths come from model column 1 row by row, joined by
            // commas: rows 10, 20 and 5 give "10,20,5".
            int recordCount = columnWidthsTableModel.getRowCount();
            StringBuffer widths = new StringBuffer();
            // With custom widths on, the field text is taken as the whole list without any parsing
            // or count check.
            if (!this.customWidthsCheckBox.isSelected()) {
                widths.append(columnWidthsTableModel.getValueAt(0, 1));
                for (int i = 1; i < recordCount; i++) {
                    widths.append(COMMA +
                                  columnWidthsTableModel.getValueAt(i, 1));
                }
            }
            else {
                widths.append(customWidthsField.getText());
            }
            // An empty list, for example a blank custom widths field, stops the save.
            if (widths.toString().equals("")) {
                JOptionPane.showMessageDialog(this.getFrame(),
                                              "Column widths can't be empty.");
                return false;
            }
            ctl.saveProperty(COLUMN_WIDTHS, widths.toString());
        }
        ctl.saveProperty(FORMAT, format);
        return true;
    }

    /**
     * Loads a chosen control file into the controls; on cancel nothing changes, and on a load
     * failure the error is printed and shown.
     */
    public void openControlFileDialog() {
        FileDialog fileDialog;
        String dirName;
        String file;
        final String title = "Open Control File";
        fileDialog = new FileDialog(getFrame(), title,
                                    FileDialog.LOAD);
        // Starts in the last folder used and suggests a control file named after the table.
        fileDialog.setDirectory(getLastPath());
        fileDialog.setFile(selectedColumnHolder.getName() + ".ctl");
        fileDialog.show();
        file = fileDialog.getFile();
        // FileDialog.getFile returns null when the dialog is cancelled.
        if (file == null) /* user pressed cancel */ {
            return;
        }
        dirName = fileDialog.getDirectory();
        setLastPath(dirName);
        // The stored last path keeps the raw folder; only the copy used to build the file path
        // passes through MainPanel.escapeUnicodeSequence.
        dirName = MainPanel.escapeUnicodeSequence(dirName);
        Properties properties = new Properties();
        // A file that does not exist is skipped without any message.
        File controlFile = new File(dirName + file);
        try {
            if (controlFile.exists()) {
                FileInputStream fis = new FileInputStream(controlFile);
                try {
                    properties.load(fis);
                }
                finally {
                    fis.close();
                }
                // The loaded properties are handed to a ControlFileWriter for the same path, and
                // its getters then supply every value set below.
                ControlFileWriter ctl = new ControlFileWriter(dirName + file);
                ctl.saveCurrentProperties(properties);
                // The format is compared in upper case, so "ascii_fixed" also selects Fixed Width;
                // any other value selects Delimited, and changing the selection switches the card.
                if (ctl.getFormat().toUpperCase().equals(this.ASCII_FIXED)) {
                    formatComboBox.setSelectedItem(FIXED_WIDTH);
                }
                else {
                    formatComboBox.setSelectedItem(DELIMITED);
                }
                // Maps the stored separator back to its label, so a stored tab selects "Tab"; an
                // unknown value is shown as raw text in the editable box.
                String separator = this.toFieldSeparatorLabel(ctl.
                    getFieldSeparator());
                fieldSeparatorComboBox.setSelectedItem(separator);
                fieldStartComboBox.setSelectedItem(ctl.getFieldStartDelimiter());
                fieldEndComboBox.setSelectedItem(ctl.getFieldEndDelimiter());
                // The record separator goes into the box of the card that matches the loaded
                // format, leaving the other box unchanged.
                String recordSeparator = toRecordSeparatorLabel(ctl.
                    getRecordSeparator());
                if (ctl.getFormat().toUpperCase().equals(this.ASCII_FIXED)) {
                    recordSepartor2ComboBox.setSelectedItem(recordSeparator);
                }
                else {
                    recordSeparatorComboBox.setSelectedItem(recordSeparator);
                }
                nullField.setText(ctl.getNullString());
                columnDefinitionComboBox.setSelectedItem(ctl.
                    getColumnDefinition());
                // Widths are loaded only for fixed-width files; delimited files leave the table
                // and custom field as they are.
                if (ctl.getFormat().toUpperCase().equals(this.ASCII_FIXED)) {
                    int[] widths = ctl.getColumnWidths();
                    int recordCount = columnWidthsTableModel.getRowCount();
                    // When the number of widths equals the table's row count, each width goes into
                    // its row and the table is used; otherwise they are joined into the custom
                    // field and custom mode is switched on.
                    if (widths.length == recordCount) {
                        for (int i = 0; i < recordCount; i++) {
                            columnWidthsTableModel.setValueAt(new Integer(
                                widths[i]).toString(), i, 1);
                        }
                        customWidthsCheckBox.setSelected(false);
                    }
                    else {
                        // This reads widths[0] directly, so an empty width list with a non-empty
                        // table throws, and the catch below reports it.
                        StringBuffer sb = new StringBuffer();
                        sb.append(widths[0]);
                        for (int i = 1; i < widths.length; i++) {
                            sb.append(COMMA + widths[i]);
                        }
                        customWidthsField.setText(sb.toString());
                        customWidthsCheckBox.setSelected(true);
                    }
                    // Enables either the table or the custom field to match the checkbox just set.
                    customWidthsAction();
                }
            }
        }
        catch (Exception ex) {
            // The stack trace is printed and the error is also shown in a dialog.
            ex.printStackTrace();
            new ErrorDialog(getFrame(), ex);
        }
    }

    /**
     * Keeps exactly one width source editable: the table when custom widths is off, the custom
     * field when it is on.
     */
    public void customWidthsAction() {
        columnWidthsTable.setEnabled(!customWidthsCheckBox.isSelected());
        columnWidthsTableModel.setEditable(!customWidthsCheckBox.isSelected());
        customWidthsField.setEnabled(customWidthsCheckBox.isSelected());
        customWidthsField.setEditable(customWidthsCheckBox.isSelected());
    }

    /**
     * Requires the panel to sit inside a JDialog; any other top-level ancestor makes the cast
     * throw ClassCastException.
     */
    public void dispose() {
        ( (JDialog)getTopLevelAncestor()).dispose();
    }

    /**
     * Chooses the data file to import; a cancel leaves dataFile null and directory unchanged.
     */
    public void pickFile() {
        FileDialog fileDialog;
        String dirName;

        final String title = "Import";
        fileDialog = new FileDialog(getFrame(), title,
                                    FileDialog.LOAD);
        fileDialog.setDirectory(getLastPath());
        fileDialog.setFile(dataFile);
        fileDialog.show();
        // dataFile is overwritten even on cancel, which is how filePicked detects it.
        dataFile = fileDialog.getFile();
        if (dataFile == null) /* user pressed cancel */ {
            return;
        }
        dirName = fileDialog.getDirectory();
        setLastPath(dirName);
        // The label shows the folder as returned by the dialog, while directory is then replaced
        // by its escaped form for building paths.
        directory = dirName;
        fileLabel.setText(directory + dataFile);
        directory = MainPanel.escapeUnicodeSequence(directory);
    }

    /**
     * Works like pickFile, but with a save dialog for choosing the export target.
     */
    public void saveFile() {

        FileDialog fileDialog;
        String dirName;

        final String title = "Export";

        fileDialog = new FileDialog(getFrame(), "Save",
                                    FileDialog.SAVE);
        fileDialog.setDirectory(getLastPath());
        fileDialog.setFile(dataFile);
        fileDialog.show();
        // A null here on cancel is what fileForSavePicked reports as false.
        dataFile = fileDialog.getFile();
        if (dataFile == null) /* user pressed cancel */ {
            return;
        }

        dirName = fileDialog.getDirectory();
        setLastPath(dirName);
        directory = dirName;
        // Splits the name at its first dot; the rebuilt name is not passed to any other call.
        StringTokenizer fizer = new StringTokenizer(dataFile, ".");
        String fileName = fizer.nextToken();
        fileName += ".";
        if (fizer.hasMoreTokens()) {
            fileName += fizer.nextToken();
        }
        // Like pickFile, the label gets the unescaped folder and directory keeps the escaped one.
        fileLabel.setText(directory + dataFile);
        directory = MainPanel.escapeUnicodeSequence(directory);
    }

    /**
     * Writes the current settings to a user-chosen control file; the result of saveControlFile is
     * not checked, because a false return has already shown its own message.
     */
    public void saveControlFileDialog() {
        final String title = "Save Control File";
        FileDialog fileDialog = new FileDialog(getFrame(), "Save", FileDialog.SAVE);
        fileDialog.setDirectory(getLastPath());
        fileDialog.setFile(selectedColumnHolder.getName() + ".ctl");
        fileDialog.show();
        String file = fileDialog.getFile();
        if (file == null) /* user pressed cancel */ {
            return;
        }

        String dirName = fileDialog.getDirectory();
        setLastPath(dirName);
        // The control file is saved under the name exactly as chosen.
        dirName = MainPanel.escapeUnicodeSequence(dirName);
        try {
            // Exceptions from writing the file are shown in an ErrorDialog and the panel stays
            // open.
            saveControlFile(dirName + file);
        }
        catch (Exception ex) {
            new ErrorDialog(getFrame(), ex);
        }
    }

    /**
     * Shows the import file dialog and returns false if the user cancelled it.
     */
    public boolean filePicked() {
        pickFile();
        return dataFile != null;
    }

    /**
     * Shows the export file dialog and returns false if the user cancelled it.
     */
    public boolean fileForSavePicked() {
        saveFile();
        return dataFile != null;
    }

    /**
     * Returns the file name without its folder, or null after a cancelled dialog.
     */
    public String getDataFile() {
        return dataFile;
    }

    /**
     * Switches the Advanced card and disables every control in the General tab separator group
     * when Fixed Width is chosen, and enables them for Delimited.
     */
    public void selectType() {
        // The card is shown by name: delimitedPanel was added as "jPanel7" and fixedWidthPanel
        // as "jPanel8", matching DELIMITED and FIXED_WIDTH in formatComboBox.
        boolean flag = formatComboBox.getSelectedItem().equals(DELIMITED);
        cardLayout1.show(cardPanel, flag ? "jPanel7" : "jPanel8");
        // All children of the group box follow the flag, its labels included.
        Component[] components = separatorGroupBox.getComponents();
        for (int i = 0; i < components.length; i++) {
            components[i].setEnabled(flag);
        }
        quoteComboBox.setEnabled(flag);
    }

    /**
     * Because quoteComboBox shares fieldStartComboBox's model, the start is already set; this
     * makes the end delimiter match too.
     */
    public void selectQuote() {
        fieldStartComboBox.setSelectedItem(quoteComboBox.getSelectedItem());
        fieldEndComboBox.setSelectedItem(quoteComboBox.getSelectedItem());
    }

    /**
     * Turns a separator read from a control file into the matching combo label; for example "\t"
     * gives "Tab" and "|" is returned unchanged.
     */
    private String toFieldSeparatorLabel(String controlFileSeparatorString) {
        // These separators contain no letters, so the upper-casing does not change any comparison.
        if (controlFileSeparatorString.toUpperCase().equals(this.TAB)) {
            return "Tab";
        }
        else if (controlFileSeparatorString.toUpperCase().equals(this.SPACE)) {
            return "Space";
        }
        else if (controlFileSeparatorString.toUpperCase().equals(this.
            CARRIAGE_RETURN)) {
            return "CR";
        }
        else if (controlFileSeparatorString.toUpperCase().equals(this.
            LINE_FEED)) {
            return "LF";
        }
        else if (controlFileSeparatorString.toUpperCase().equals(this.CR_LF)) {
            return "CR-LF";
        }
        else if (controlFileSeparatorString.toUpperCase().equals(this.LF_CR)) {
            return "LF-CR";
        }
        else if (controlFileSeparatorString.toUpperCase().equals(this.COMMA)) {
            return "Comma";
        }
        else if (controlFileSeparatorString.toUpperCase().equals(this.
            SEMICOLON)) {
            return "Semicolon";
        }
        else {
            // Unknown separators are returned as they are so the editable box can still show them.
            return controlFileSeparatorString;
        }
    }

    /**
     * Turns a record separator from a control file into a combo label; a single "\n" matches
     * NEW_LINE first and so gives "New Line".
     */
    private String toRecordSeparatorLabel(String controlFileSeparatorString) {
        if (controlFileSeparatorString.toUpperCase().equals(this.NEW_LINE)) {
            return "New Line";
        }
        else if (controlFileSeparatorString.toUpperCase().equals(this.
            CARRIAGE_RETURN)) {
            return "CR";
        }
        else if (controlFileSeparatorString.toUpperCase().equals(this.
            LINE_FEED)) {
            return "LF";
        }
        else if (controlFileSeparatorString.toUpperCase().equals(this.CR_LF)) {
            return "CR-LF";
        }
        else if (controlFileSeparatorString.toUpperCase().equals(this.LF_CR)) {
            return "LF-CR";
        }
        else if (controlFileSeparatorString.toUpperCase().equals(this.
            FORM_FEED)) {
            return "FF";
        }
        else if (controlFileSeparatorString.toUpperCase().equals(this.
            EMPTY_LINE)) {
            return "Empty Line";
        }
        else {
            // Unmatched values are returned unchanged, as in toFieldSeparatorLabel.
            return controlFileSeparatorString;
        }
    }

    /**
     * Called each time the format selection changes, whether from the user or from code.
     */
    void formatComboBox_actionPerformed(ActionEvent e) {
        selectType();
    }

    void quoteComboBox_actionPerformed(ActionEvent e) {
        selectQuote();
    }

    void customWidthsCheckBox_actionPerformed(ActionEvent e) {
        customWidthsAction();
    }

    /**
     * Button handlers open or save a control file through the dialog methods above.
     */
    void openButton_actionPerformed(ActionEvent e) {
    openControlFileDialog();
    }

    void saveButton_actionPerformed(ActionEvent e) {
    saveControlFileDialog();
    }
}
