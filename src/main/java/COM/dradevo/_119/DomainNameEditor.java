/*
 * Edits the name of the DbObject held as the second element of a Pair. startEdit shows the
 * object's current name, and getValue writes the edited text back through setName and returns the
 * same pair.
 */
package COM.dradevo._119;

import borland.jbcl.model.ItemEditSite;

import com.inprise.jbcl.view.ExpandingTextItemEditor;
import com.objectspace.jgl.Pair;

import java.awt.Rectangle;

public class DomainNameEditor extends ExpandingTextItemEditor
{
  Pair aPair;
  DbObject aDomain;
	public Object getValue()
	{
		aDomain.setName((String)super.getValue());
		return aPair;
	}
	public void startEdit(Object pair, Rectangle bounds, ItemEditSite site)
	{
		aPair = (Pair)pair;
		aDomain = (DbObject)aPair.second;
		if(aDomain instanceof Publication)
		{
			toString();
		}
		super.startEdit(aDomain.getName(),bounds,site);		
	}
}
