/*
 * HoverButton variant whose hover borders are 2-pixel lines: active caption text colour on enter,
 * control colour on exit.
 */
package COM.dradevo._119;

import java.awt.SystemColor;

import javax.swing.border.LineBorder;

public class BorderChangingButton extends HoverButton
{
	public BorderChangingButton()
	{
		enterBorder = new LineBorder(SystemColor.activeCaptionText,2);
		exitBorder = new LineBorder(SystemColor.control,2);

	}
}
