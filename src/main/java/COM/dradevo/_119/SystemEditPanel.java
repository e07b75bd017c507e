/*
 * Settings editor with four tabs (a splash image, the ConnectionPanel, the PreferencesPanel and a
 * read-only system-information text), above an OK/Cancel bar and a status bar. The ConnectionPanel
 * reads the ConnectionSpec through getConnectionSource and reports edits through setEdits, which
 * also updates the OK/Cancel bar. ok and cancel pass on to the connection and preferences panels
 * in that order and then clear the edited state.
 */
package COM.dradevo._119;

import COM.dradevo._122.SystemInfo;

import borland.jbcl.layout.GridBagConstraints2;

import com.inprise.jbcl.control.BevelPanel;
import com.inprise.jbcl.control.StatusBar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.PrintWriter;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
* Panel with the system, connection, preferences and information tabs.
*
*/
public class SystemEditPanel extends EditPanel
{
	MainPanel visualDatabasePanel;

	ImageResources imageAccess = new ImageResources();
	ImageIcon splashIcon = new ImageIcon(imageAccess.getSplashScreen(this));

	JTabbedPane tabs = new JTabbedPane();
	BevelPanel systemPanel = new BevelPanel();
	ConnectionPanel connectionPanel;
	BevelPanel bottomPanel = new BevelPanel();
	OkCancelPanel okCancelPanel = new OkCancelPanel(this);
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BevelPanel bevelPanel1 = new BevelPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	StatusBar statusBar1 = new StatusBar();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	/**
	 * Built during field initialization, before the constructor body assigns visualDatabasePanel,
	 * unlike connectionPanel which is built after it.
	 */
	PreferencesPanel preferencesPanel = new PreferencesPanel(this);
	JLabel jLabel1 = new JLabel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JScrollPane jSP_sysInfo = new JScrollPane();
	EditorTextArea jTA_sysInfo = new EditorTextArea();
	JPanel jPanel_info = new JPanel();

	/**
	 * Field initializers run before this body, so splashIcon is loaded through the default ImageResources
	 * created at its declaration, not through aImageAccess.
	 */
	public SystemEditPanel( MainPanel aVisualDatabasePanel, ImageResources aImageAccess )
	{
		// Must be set before the ConnectionPanel below is created: that panel's constructor loads
		// its fields from the ConnectionSpec, which getConnectionSource reaches through this
		// field.
		visualDatabasePanel = aVisualDatabasePanel;
		imageAccess = aImageAccess;

		connectionPanel = new ConnectionPanel( this );

		try
		{
			jbInit();
			postInit();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	public void jbInit() throws Exception
	{
		setLayout( gridBagLayout1 );
		bottomPanel.setLayout( borderLayout2 );
		systemPanel.setLayout( borderLayout1 );
		jPanel_info.setLayout( gridBagLayout2 );
		bevelPanel1.setLayout( borderLayout3 );
		jLabel1.setIcon( splashIcon );
		jLabel1.setHorizontalAlignment
		    ( SwingConstants.CENTER );
		// bevelPanel1 fills row 0 with weights 1.0 and 1.0, while the status bar in row 1 has
		// vertical weight 0.0, so only the tab area grows in height.
		add( bevelPanel1, new GridBagConstraints2( 0, 0, 1, 1, 1.0, 1.0
		                      , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 0, 0
		                          , 4, 0 ), 0, 0 ) );
		bevelPanel1.add( tabs, BorderLayout.CENTER );
		bevelPanel1.add( bottomPanel, BorderLayout.SOUTH );
		setEnabled( true );
		tabs.add( systemPanel, "System" );
		tabs.add( connectionPanel, "Connection" );
		tabs.add( preferencesPanel, "Preferences" );
		tabs.add( jPanel_info, "Information" );
		systemPanel.add( jLabel1, BorderLayout.CENTER );
		jTA_sysInfo.setEditable( false );
		jSP_sysInfo.getViewport().add( jTA_sysInfo );

		jPanel_info.add( jSP_sysInfo, new GridBagConstraints2
		                 ( 0, 1, 1, 1, 1.0, 1.0
		                   , GridBagConstraints.CENTER, GridBagConstraints.BOTH
		                   , new Insets( 10, 10, 10, 10 ), 0, 0 ) );

		bottomPanel.add( okCancelPanel, BorderLayout.EAST );

		add( statusBar1, new GridBagConstraints2( 0, 1, 1, 1, 1.0, 0.0
		                 , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		                 new Insets( 0, 0, 0, 0 ), 0, 0 ) );

		systemPanel.setBevelInner( 0 );
		bottomPanel.setBevelInner( 0 );
		okCancelPanel.setPreferredSize( new Dimension( 165, 30 ) );
		bevelPanel1.setBevelOuter( 2 );
		bevelPanel1.setMargins( new Insets( 4, 4, 4, 4 ) );
		statusBar1.setBevelOuter( 2 );
		statusBar1.setMargins( new Insets( 0, 4, 0, 4 ) );
		statusBar1.setBevelInner( 0 );
		tabs.setSelectedIndex( 0 );
	}

	public void postInit()
	{
		try
		{
			// Starts with the edited flag cleared both here and on the OK/Cancel bar, then fills
			// the information tab.
			setEdits( false );

			getSysInfoText();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Selects the prefix and saves at once, so that prefix's defaults reach Settings and the
	 * ConnectionSpec without the user pressing OK.
	 */
	public void setDriver( String aPrefix )
	{
		connectionPanel.setPrefix( aPrefix );

		ok();
	}

	public boolean ok()
	{
		statusBar1.setText( "Saving..." );

		// paintImmediately draws "Saving..." right away, while repaint only queues a paint
		// request.
		statusBar1.paintImmediately( 0, 0, statusBar1.getSize().width
		                             , statusBar1.getSize().height );

		statusBar1.repaint();

		// Connection first, then preferences, then the edited flag is cleared; the method returns
		// true in every case.
		connectionPanel.ok();
		preferencesPanel.ok();
		setEdits( false );

		statusBar1.setText( "" );

		return true;
	}

	/*   Reset to previous save.
	*/
	public void cancel()
	{
		// Reloads both panels from their saved values after the superclass's cancel, then clears
		// the edited state.
		super.cancel();

		connectionPanel.cancel();
		preferencesPanel.cancel();
		setEdits( false );
	}

	/**
	 * Keeps the superclass's edited state and the OK/Cancel bar in step; ConnectionPanel edits
	 * arrive here through its own setEdits.
	 */
	public void setEdits( boolean aFlag )
	{
		super.setEdits( aFlag );

		okCancelPanel.setEdits( aFlag );
	}

	public boolean getAutoSave()
	{
		return preferencesPanel.getAutoSave();
	}

	public MainPanel getVisualDatabasePanel()
	{
		return visualDatabasePanel;
	}

	public ConnectionSpec getConnectionSource()
	{
		return visualDatabasePanel.getConnectionSource();
	}

	public void setSelectedSystem( SystemNode aObject )
	{
		setCursorDefault( visualDatabasePanel, statusBar1 );
	}

	void okButton_actionPerformed( ActionEvent e )
	{

	}

	/**
	* Fills the information tab with the system information.
	*/
	void getSysInfoText()
	{
		// SystemInfo writes its report through a PrintWriter into this in-memory buffer, and the
		// text area shows it after a fixed header line.
		StringBufferWriter sout = new StringBufferWriter();
		SystemInfo.getMainInfo( new PrintWriter( sout ), true, false );

		jTA_sysInfo.setText( "> java COM.cloudscape.tools.sysinfo -l\n" + sout.toString() );
	}

}
