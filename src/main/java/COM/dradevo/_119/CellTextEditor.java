/*
 * Text item editor whose getValue returns the object from startEdit; typing in the field never
 * changes data, which stays null until the first startEdit.
 */
package COM.dradevo._119;

import borland.jbcl.model.ItemEditSite;

import com.inprise.jbcl.view.TextItemEditor;

import java.awt.Rectangle;

public class CellTextEditor extends TextItemEditor
{
	public Object data;
	public int setter;

	public CellTextEditor()
	{

	}

	/**
	* Returns the object given to the last startEdit call.
	*/
	public Object getValue()
	{
		return data;
	}

	public void startEdit( Object aObject, Rectangle aRect, ItemEditSite aSite )
	{
		data = aObject;
		super.startEdit( aObject, aRect, aSite );
	}

	public void setIgnoreValue()
	{
		setter = 0;
	}
}
