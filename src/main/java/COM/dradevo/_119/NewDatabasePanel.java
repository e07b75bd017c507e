/*
 * Collects a database name and a synchronization choice, then creates and connects a new database
 * and hands it to a receiving registry. The combo box chooses plain creation, a replication source
 * or a replication target; choosing target enables a load-from field and a Browse button. OK, by
 * click or Enter, checks the input, builds a URL from the name plus create attributes, connects,
 * adds the database and closes the dialog. setReceiverPanel must be called before OK, and the
 * panel must sit in a JDialog for dispose to work.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import com.inprise.jbcl.control.BevelPanel;
import com.inprise.jbcl.control.GroupBox;
import com.inprise.jbcl.control.Message;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class NewDatabasePanel extends BasePanel implements OkHandler
{
    ConnectionSpec connSource;
    String loadTargetFromFile;
    /**
     * Set once a database has been added, so further OK events after success do nothing.
     */
    boolean newCompleted = false;
    DatabaseRegistry receiverPanel;
    JButton okButton = new JButton();
    JButton cancelButton = new JButton();
    BevelPanel replicationPanel = new BevelPanel();
    JLabel typeLabel = new JLabel();
    /**
     * The items are compared as strings in isSource and isTarget, and postInit may remove the two
     * replication items, leaving only none.
     */
    JComboBox replicationType = new JComboBox(new String[] {"none","source","target"});
    BevelPanel bevelPanel1 = new BevelPanel();
    BevelPanel bevelPanel2 = new BevelPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    BevelPanel bevelPanel3 = new BevelPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel loadTargetFromLabel = new JLabel();
    EditField loadTargetFromField = new EditField();
    JButton browseButton = new JButton();
    Database database1 = new Database();
    FilePanel urlPanel = new FilePanel(this);
    GroupBox replicationGroupBox = new GroupBox();
    XYLayout xYLayout1 = new XYLayout();
    BorderLayout borderLayout2 = new BorderLayout();

    public NewDatabasePanel(ConnectionSpec connSource)
    {
        this.connSource = connSource;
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
        setLayout(gridBagLayout1);
        bevelPanel2.setLayout(borderLayout1);
        replicationPanel.setLayout(borderLayout2);
        replicationGroupBox.setLayout(xYLayout1);
        // Starting on none keeps the load-from controls disabled, which matches the
        // setEnabled(false) calls below.
        replicationType.setSelectedIndex(0);
        cancelButton.setPreferredSize(new Dimension(80, 23));
        okButton.setPreferredSize(new Dimension(80, 23));
        replicationPanel.add(replicationGroupBox, BorderLayout.CENTER);
        replicationGroupBox.add(typeLabel,         new XYConstraints(0, 7, 71, -1));
        replicationGroupBox.add(replicationType,        new XYConstraints(100, 2, 272, -1));
        replicationGroupBox.add(loadTargetFromLabel,      new XYConstraints(0, 32, -1, -1));
        replicationGroupBox.add(loadTargetFromField,        new XYConstraints(100, 30, 192, -1));
        replicationGroupBox.add(browseButton,        new XYConstraints(297, 30, 75, -1));
        add(bevelPanel1,          new GridBagConstraints2(0, 0, 1, 1, 1.0, 0.0
,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 4, 0), 0, 0));
        bevelPanel1.add(urlPanel, new XYConstraints(0, 0, -1, -1));
        add(replicationPanel,           new GridBagConstraints2(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        add(bevelPanel2,           new GridBagConstraints2(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 4, 4, 4), 0, 0));
        bevelPanel2.add(bevelPanel3, BorderLayout.EAST);
        bevelPanel3.add(okButton,  new XYConstraints(1, 2, 80, -1));
        bevelPanel3.add(cancelButton,  new XYConstraints(85, 2, 80, -1));
        okButton.setActionCommand("");
        okButton.setLabel("OK");
        // OK reacts to both an Enter key press and an action event; each path calls newDatabase,
        // which the newCompleted flag guards.
        okButton.addKeyListener(new NewDatabaseOkButtonKeyAdapter(this));
        okButton.addActionListener(new NewDatabaseOkButtonListener(this));
        cancelButton.setLabel("Cancel");
        replicationPanel.setBevelInner(0);
        typeLabel.setText("Type:");
        replicationType.addItemListener(new ReplicationTypeItemListener(this));
        bevelPanel1.setBevelInner(0);
        bevelPanel2.setBevelInner(0);
        bevelPanel3.setBevelInner(0);
        loadTargetFromLabel.setEnabled(false);
        loadTargetFromLabel.setText("Load From:");
        loadTargetFromField.setEnabled(false);
        browseButton.setEnabled(false);
        browseButton.setMargin(new Insets(2, 5, 2, 5));
        browseButton.setLabel("Browse...");
        replicationGroupBox.setLabel("Synchronization");
        browseButton.addActionListener(new BrowseButtonAdapter(this));
        cancelButton.addKeyListener(new CancelKeyAdapter(this));
        cancelButton.addActionListener(new CancelButtonActionAdapter(this));
    }

    public void postInit()
    {
        // Without replication support only none remains, so isSource and isTarget are always false
        // and plain creation is used.
        if(!PluginRegistry.hasReplicationCode())
        {
            replicationType.removeItem("source");
            replicationType.removeItem("target");
        }
        urlPanel.setListButtonVisible(false);
    }

    public void setDefaultFocus() { urlPanel.setDefaultFocus(); }

    public void setReceiverPanel(DatabaseRegistry receiverPanel)
    {
        this.receiverPanel = receiverPanel;
    }

    public boolean isSource()
    {
        return ((String)replicationType.getSelectedItem()).equals("source");
    }

    public boolean isTarget()
    {
        return ((String)replicationType.getSelectedItem()).equals("target");
    }

    /**
     * Example: a target loading from /data/t.dat gives ";createTargetFrom=/data/t.dat", which
     * forms the URL "sales;createTargetFrom=/data/t.dat" for the name sales; plain creation gives
     * "sales;create=true".
     */
    public String getCreateAttributes()
    {
        String attribs = "";
        if(isSource())
        {
            attribs = ";createSource=true";
        }
        else if(isTarget())
        {
            attribs = ";createTargetFrom="+loadTargetFromField.getText();
        }
        else
        {
            attribs = ";create=true";
        }
        return attribs;
    }

    public void ok()
    {
        newDatabase();
    }

    public void newDatabase()
    {
        if(newCompleted) { return; }
        String name = urlPanel.getName();
        // An empty name, or a target with no load file, shows an error and leaves the dialog open
        // for correction.
        if(name.equals(""))
        {
            new Message(getFrame(), "Error", "A database name must be entered.").show();
            return;
        }
		if(this.isTarget() && loadTargetFromField.getText().equals(""))
        {
            new Message(getFrame(), "Error", "A load target from file must be entered.").show();
            return;
        }
        if(name.length() > 0)
        {
            // The top window stays disabled while connecting and is re-enabled only on failure; on
            // success the dialog is disposed instead.
            getTopWindow().setEnabled(false);
            String url = name+getCreateAttributes();
            // The database is built from the URL and the connection source given to the
            // constructor.
            Database database = new Database(url, connSource);
            try
            {
                database.connect();
                database.setName(name);
                receiverPanel.addDatabase(database);
            }
            catch (Exception e)
            {
                // On failure the dialog stays open and newCompleted stays false, so the user can
                // change the input and try again.
                getTopWindow().setEnabled(true);
                new ErrorDialog(getFrame(), e);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return;
            }
        }
        newCompleted = true;
        dispose();
    }

    /**
     * Enables the load-from label, field and Browse button only for the target choice, and
     * disables them for any other choice.
     */
    public void replicationChoice()
    {
        boolean val = false;
        if(isTarget())
        {
            val = true;
        }
        loadTargetFromField.setEnabled(val);
        browseButton.setEnabled(val);
        loadTargetFromLabel.setEnabled(val);
        repaint();
    }

    /**
     * The top window is disabled while the file dialog is open and re-enabled afterwards. The
     * chosen directory becomes the last path even when the dialog is cancelled, and the field is
     * filled only when a file was picked, as directory plus file name.
     */
    public void browse()
    {
        String dir;
        getTopWindow().setEnabled(false);
        FileDialog fd = new FileDialog(getFrame());
        fd.setDirectory(getLastPath());
        fd.setFile(loadTargetFromFile);
        fd.show();
        getTopWindow().setEnabled(true);
        requestFocus();
        dir = fd.getDirectory();
        setLastPath(dir);
        loadTargetFromFile = fd.getFile();
        if(loadTargetFromFile != null)
        {
            loadTargetFromField.setText(dir+loadTargetFromFile);
        }
    }

    /**
     * Closes the enclosing dialog; the top-level ancestor must be a JDialog or the cast throws.
     */
    public void dispose()
    {
        ((JDialog)getTopLevelAncestor()).dispose();
    }

    void cancelButton_actionPerformed(ActionEvent e)
    {
        dispose();
    }

    void cancelButton_keyPressed(KeyEvent e)
    {
        // Enter on the Cancel button closes the dialog the same way a click does.
        if(e.getKeyCode() == KeyEvent.VK_ENTER) { dispose(); }
    }

    void okButton_keyPressed(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER) { newDatabase(); }
    }

    void replicationType_itemStateChanged(ItemEvent e)
    {
        replicationChoice();
    }

    void browseButton_actionPerformed(ActionEvent e)
    {
        browse();
    }

    void okButton_actionPerformed(ActionEvent e)
    {
        newDatabase();
    }
}
