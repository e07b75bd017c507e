/*
 * Form for the JDBC connection: URL prefix, host, port, attributes, driver class, user name and
 * password. Values load from the ConnectionSpec reached through the owning SystemEditPanel, and
 * edits call that owner's setEdits(true) so it knows there are unsaved changes. Choosing a prefix
 * runs prefixSelected, which sets the driver class and turns host and port on or off to suit it.
 * ok writes the values to Settings and into the ConnectionSpec; cancel reloads them from the
 * ConnectionSpec.
 */
package COM.dradevo._119;

import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;
import borland.sql.dataset.Database;

import com.inprise.jbcl.control.GroupBox;

import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

/**
* Allows the user to change the connection information
*
*/
public class ConnectionPanel extends BasePanel
{
	SystemEditPanel systemEditPanel;
	XYLayout xYLayout1 = new XYLayout();
	GroupBox groupBox1 = new GroupBox();
	JLabel prefixLabel = new JLabel();
	XYLayout xYLayout2 = new XYLayout();
	JLabel hostLabel = new JLabel();
	JLabel portLabel = new JLabel();
	JLabel attributesLabel = new JLabel();
	JComboBox urlPrefixCombo = new JComboBox();
	EditField hostField = new EditField();
	EditField portField = new EditField();
	EditField attributesField = new EditField();
	GroupBox groupBox2 = new GroupBox();
	JLabel classLabel = new JLabel();
	XYLayout xYLayout3 = new XYLayout();
	EditField driverClassField = new EditField();
	Database database1 = new Database();
	GroupBox groupBox3 = new GroupBox();
	XYLayout xYLayout4 = new XYLayout();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	EditField userNameField = new EditField();
	JPasswordField passwordField = new JPasswordField();

	//Construct the panel
	public ConnectionPanel( SystemEditPanel aPanel )
	{
		// Stored before jbInit and postInit because postInit, through resetToLastSave, reads the
		// ConnectionSpec via this owner.
		systemEditPanel = aPanel;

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

	//Component initialization
	public void jbInit() throws Exception
	{
		xYLayout1.setWidth( 435 );
		xYLayout1.setHeight( 356 );
		groupBox1.setLayout( xYLayout2 );
		groupBox1.setLabel( "URL" );
		prefixLabel.setText( "Prefix:" );
		hostLabel.setText( "Host:" );
		portLabel.setText( "Port:" );
		attributesLabel.setText( "Attributes:" );
		urlPrefixCombo.setEditable( true );
		hostField.addKeyListener( new HostFieldKeyAdapter( this ) );
		portField.addKeyListener( new PortFieldKeyAdapter( this ) );
		attributesField.addKeyListener( new AttributesFieldKeyAdapter( this ) );
		urlPrefixCombo.addItemListener( new UrlPrefixComboListener( this ) );
		groupBox2.setLayout( xYLayout3 );
		groupBox2.setLabel( "Driver" );
		classLabel.setText( "Class:" );
		groupBox3.setLayout( xYLayout4 );
		groupBox3.setLabel( "Log-in" );
		jLabel1.setText( "User Name:" );
		jLabel2.setText( "Password:" );
		userNameField.addKeyListener( new UserNameKeyAdapter( this ) );
		passwordField.addKeyListener( new PasswordFieldKeyListener( this ) );
		driverClassField.addKeyListener
		( new KeyAdapter()
		{
			public void keyPressed( KeyEvent e )
			{
				driverClassField_keyPressed( e );
			}
		} );
		this.setLayout( xYLayout1 );
		// Absolute layout: the URL box is at y 0, Log-in at 154 and Driver at 252 although Driver
		// is added first; labels sit at x 0 and inputs at x 80, 256 wide.
		this.add( groupBox1, new XYConstraints( 0, 0, 375, 150 ) );
		groupBox1.add( prefixLabel, new XYConstraints( 0, 7, -1, -1 ) );
		groupBox1.add( hostLabel, new XYConstraints( 0, 37, -1, -1 ) );
		groupBox1.add( portLabel, new XYConstraints( 0, 66, -1, -1 ) );
		groupBox1.add( attributesLabel, new XYConstraints( 0, 96, -1, -1 ) );
		groupBox1.add( urlPrefixCombo, new XYConstraints( 80, 7, 256, -1 ) );
		groupBox1.add( hostField, new XYConstraints( 80, 37, 256, -1 ) );
		groupBox1.add( portField, new XYConstraints( 80, 66, 256, -1 ) );
		groupBox1.add( attributesField, new XYConstraints( 80, 96, 256, -1 ) );
		this.add( groupBox2, new XYConstraints( 0, 252, 375, 75 ) );
		groupBox2.add( classLabel, new XYConstraints( -1, 8, -1, -1 ) );
		groupBox2.add( driverClassField, new XYConstraints( 80, 6, 256, -1 ) );
		this.add( groupBox3, new XYConstraints( 0, 154, 375, 92 ) );
		groupBox3.add( jLabel1, new XYConstraints( 0, 7, -1, -1 ) );
		groupBox3.add( jLabel2, new XYConstraints( 0, 37, -1, -1 ) );
		groupBox3.add( userNameField, new XYConstraints( 80, 5, 256, -1 ) );
		groupBox3.add( passwordField, new XYConstraints( 80, 35, 256, -1 ) );
	}

	public void postInit()
	{
		// prefixSelected and ok compare against these exact strings, so a change here must be
		// matched there.
		urlPrefixCombo.addItem( "jdbc:cloudscape:" );
		urlPrefixCombo.addItem( "jdbc:cloudscape:weblogic:" );
		urlPrefixCombo.addItem( "jdbc:cloudscape:weblogic-ssl:" );
		urlPrefixCombo.addItem( "jdbc:cloudscape:rmi://localhost:1099/" );
		resetToLastSave();
	}

	/**
	 * Loads prefix, host, port, attributes and driver class from the ConnectionSpec; the user name
	 * and password fields are left as they are.
	 */
	public void resetToLastSave()
	{
		// prefixSelected runs before the text fields are filled, so the saved host, port and
		// driver class replace the defaults it writes.
		urlPrefixCombo.setSelectedItem( getConnectionSource().getURLPrefix() );
		prefixSelected();
		hostField.setText( getConnectionSource().getHost() );
		portField.setText( getConnectionSource().getPort() );
		attributesField.setText( getConnectionSource().getAttributes() );
		driverClassField.setText( getConnectionSource().getDriverClassName() );
	}

	public void setEdits( boolean aFlag )
	{
		systemEditPanel.setEdits( aFlag );
	}

	public void setPrefix( String aPrefix )
	{
		urlPrefixCombo.setSelectedItem( aPrefix );
		prefixSelected();
	}

	/**
	 * A known prefix fixes the driver class and locks its field; host and port are enabled with
	 * defaults only for the two network prefixes (port 7001 for the plain one, 7002 for the secure
	 * one) and are cleared and disabled otherwise.
	 */
	public void prefixSelected()
	{
		String prefix = ( String ) urlPrefixCombo.getSelectedItem();
		// Comparisons are exact and case-sensitive; any other text, such as a typed prefix, falls
		// to the last branch.
		if ( prefix.equals( "jdbc:cloudscape:" ) )
		{
			driverClassField.setText( "COM.cloudscape.core.JDBCDriver" );
			driverClassField.setEnabled( false );

			hostField.setText( "" );
			hostField.setEnabled( false );
			hostLabel.setEnabled( false );

			portField.setText( "" );
			portField.setEnabled( false );
			portLabel.setEnabled( false );
		}
		else if ( prefix.equals( "jdbc:cloudscape:weblogic:" ) )
		{
			driverClassField.setText( "COM.cloudscape.core.WebLogicDriver" );
			driverClassField.setEnabled( false );

			hostField.setText( "localhost" );
			hostField.setEnabled( true );
			hostLabel.setEnabled( true );

			portField.setText( "7001" );
			portField.setEnabled( true );
			portLabel.setEnabled( true );
		}
		else if ( prefix.equals( "jdbc:cloudscape:weblogic-ssl:" ) )
		{
			driverClassField.setText( "COM.cloudscape.core.WebLogicDriver" );
			driverClassField.setEnabled( false );

			hostField.setText( "localhost" );
			hostField.setEnabled( true );
			hostLabel.setEnabled( true );

			portField.setText( "7002" );
			portField.setEnabled( true );
			portLabel.setEnabled( true );
		}
		else if ( prefix.equals( "jdbc:cloudscape:rmi://localhost:1099/" ) )
		{
			driverClassField.setText( "COM.cloudscape.core.RmiJdbcDriver" );
			driverClassField.setEnabled( false );

			hostField.setText( "" );
			hostField.setEnabled( false );
			hostLabel.setEnabled( false );

			portField.setText( "" );
			portField.setEnabled( false );
			portLabel.setEnabled( false );
		}
		else
		{
			hostField.setText( "" );
			hostField.setEnabled( false );
			hostLabel.setEnabled( false );

			portField.setText( "" );
			portField.setEnabled( false );
			portLabel.setEnabled( false );

			// A locked field holds a driver set for a known prefix, so its text is cleared; text
			// in a field that was already editable is kept.
			if ( !driverClassField.isEnabled() )
			{
				driverClassField.setText( "" );
			}
			driverClassField.setEnabled( true );
		}
	}

	/**
	 * Host and port are read as shown, so a prefix that disabled them saves both as empty strings.
	 */
	public void ok()
	{
		String prefix = ( String ) urlPrefixCombo.getSelectedItem();
		String host = hostField.getText();
		String port = portField.getText();
		String attributes = attributesField.getText();
		String driver;
		// For the first two prefixes the driver is saved as an empty string; every other prefix,
		// custom ones included, saves the field's text.
		if ( prefix.equals( "jdbc:cloudscape:" )
		        || prefix.equals( "jdbc:cloudscape:weblogic:" ) )
		{
			driver = "";
		}
		else
		{
			driver = driverClassField.getText();
		}

		Settings.saveUserNamePassword
		( userNameField.getText(), passwordField.getText() );
		Settings.saveConnection
		( prefix, host, port, attributes, driver );
		getConnectionSource().setURLValues( prefix, host, port, attributes, driver );
	}

	public void cancel()
	{
		resetToLastSave();
	}

	public ConnectionSpec getConnectionSource()
	{
		return systemEditPanel.getConnectionSource();
	}

	void urlPrefixCombo_itemStateChanged( ItemEvent e )
	{
		prefixSelected();
		setEdits( true );
	}

	/**
	 * Key handlers fire on any key press, including keys that leave the text unchanged, and each
	 * marks the form edited.
	 */
	void attributesField_keyPressed( KeyEvent e )
	{
		setEdits( true );
	}

	void portField_keyPressed( KeyEvent e )
	{
		setEdits( true );
	}

	void hostField_keyPressed( KeyEvent e )
	{
		setEdits( true );
	}

	void driverClassField_keyPressed( KeyEvent e )
	{
		setEdits( true );
	}

	void passwordField_keyPressed( KeyEvent e )
	{
		setEdits( true );
	}

	void userNameField_keyPressed( KeyEvent e )
	{
		setEdits( true );
	}
}
