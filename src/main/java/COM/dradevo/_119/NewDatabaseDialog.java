/*
 * Wraps a NewDatabasePanel in a dialog that is disposed when its window closes and is centred on
 * screen. The second constructor also hands the panel the registry that will receive the new
 * database, fixes the dialog's size and shows it. For a modal dialog, that constructor returns
 * only after the dialog closes.
 */
package COM.dradevo._119;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * A Dialog hosting the new database panel.
 */
public class NewDatabaseDialog extends JDialog
{
    NewDatabasePanel newDatabasePanel;

    public NewDatabaseDialog(Frame frame, String title, boolean modal, ConnectionSpec connSource)
    {
        super(frame, title, modal);
        newDatabasePanel = new NewDatabasePanel(connSource);
        try
        {
            jbInit();
            // The panel is added before pack so the dialog is sized to fit it, and postInit
            // centres the dialog only once that size is known.
            getContentPane().add(newDatabasePanel, BorderLayout.CENTER);
            pack();
            postInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

	public NewDatabaseDialog(Frame frame, boolean modal, DatabaseRegistry receiverPanel, ConnectionSpec connSource)
    {
        this(frame, "New Database", modal, connSource);
        setReceiverPanel(receiverPanel);
		setResizable(false);
		show();
	}

    public void jbInit() throws Exception
    {
        addWindowListener(new DisposeOnCloseAdapter());
    }

    public void postInit()
    {
        ImageResources.centerOnScreen(this);
        newDatabasePanel.setDefaultFocus();
    }

	public void setForNew(boolean forNew)
	{
		if(forNew) { setTitle("New Database"); }
		else { setTitle("Open Database"); }
	}

    public void setReceiverPanel(DatabaseRegistry receiverPanel)
    {
        newDatabasePanel.setReceiverPanel(receiverPanel);
    }
}
