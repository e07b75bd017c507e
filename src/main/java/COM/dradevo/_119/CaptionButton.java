/*
 * Hover button drawn as a caption bar: bold text in the system caption colours, with 2-pixel line
 * borders in the caption-text colour on enter and the control colour on exit. Disabling switches
 * the background to the inactive caption colour and stops the enter handling.
 */
package COM.dradevo._119;

import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.border.LineBorder;

public class CaptionButton extends HoverButton
{
	boolean enabled = true;

	public CaptionButton()
	{
		enterBorder = new LineBorder( SystemColor.activeCaptionText, 2 );
		exitBorder = new LineBorder( SystemColor.control, 2 );
		try
		{
			jbInit();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	public void jbInit()
	{
		super.jbInit();

		this.setForeground( SystemColor.activeCaptionText );
		this.setBackground( SystemColor.activeCaption );
		this.setFont( new Font( "SansSerif", Font.BOLD, 12 ) );
		this.setOpaque( true );
	}

	public void setEnabled( boolean aFlag )
	{
		enabled = aFlag;
		if ( enabled )
		{
			this.setBackground( SystemColor.activeCaption );
		}
		else
		{
			this.setBackground( SystemColor.inactiveCaption );
		}
		super.setEnabled( aFlag );
	}

	void this_mouseEntered( MouseEvent e )
	{
		if ( enabled )
		{
			super.this_mouseEntered( e );
			this.repaint();
		}
	}

	void this_mouseExited( MouseEvent e )
	{
		// Exit is handled even when disabled, so a button disabled while hovered still gets its
		// exit border and repaint.
		super.this_mouseExited( e );
		this.repaint();
	}
}
