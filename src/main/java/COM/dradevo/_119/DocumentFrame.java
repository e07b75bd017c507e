/*
 * Window that shows a URL in an embedded HTML browser component. The constructor first installs
 * PermissiveSecurityManager when no security manager is set. It then builds the layout, resizes
 * and adds DisposeOnCloseAdapter in postInit, and loads the URL last.
 */
package COM.dradevo._119;

import ice.htmlbrowser.ICEBrowser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JFrame;

public class DocumentFrame extends JFrame
{
	URL docURL;
	BorderLayout borderLayout1 = new BorderLayout();
	ICEBrowser iCEBrowser1;

	public DocumentFrame(Frame owner, String title, URL url)
	  {
        super(title);

	    docURL=url;

        try
		{
			// A SecurityException from reading or installing the manager is ignored, so the frame
			// still opens.
			if (System.getSecurityManager() == null)
				System.setSecurityManager(new PermissiveSecurityManager());
		}
        catch (SecurityException e)
		{
		}

		iCEBrowser1 = new ICEBrowser();

		try
		{
			jbInit();
	    }
  	  catch(Exception e)
		{
			e.printStackTrace();
		}
		postInit();
		// The URL must be non-null, or toString throws.
		iCEBrowser1.setCurrentLocation(docURL.toString());

	}

	private void jbInit() throws Exception
  	{
		this.getContentPane().setLayout(borderLayout1);
		// postInit later resizes to 640x480, so this size holds only until then.
		this.setSize(new Dimension(536, 346));
		if (getTitle() == null || getTitle().length() == 0)
			this.setTitle("Viewer");

		this.getContentPane().add(iCEBrowser1, BorderLayout.CENTER);
	  }

	public void postInit()
  	{
		setSize(640,480);
		this.addWindowListener(new DisposeOnCloseAdapter());
	}

}
