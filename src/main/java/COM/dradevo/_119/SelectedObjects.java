package COM.dradevo._119;

import borland.jbcl.dataset.ColumnVariant;
import borland.jbcl.model.MatrixLocation;
import borland.jbcl.util.Variant;

import com.inprise.jbcl.control.GridControl;

import java.util.Vector;

/**
 * Node whose children are the selected cells of a GridControl.
 */
public class SelectedObjects extends AbstractInspectable implements InspectNode
{
	GridControl gridControl;

	public String getName()
	{
		return "Selected Objects";
	}

	public String getString()
	{
		return getName();
	}

	public String getStringValue()
	{
		return "";
	}

	/**
	 * Rebuilt on every call from the grid's current selection, so earlier children are dropped.
	 */
	public Vector getChildren()
	{
		children = new Vector();

		for ( MatrixLocation ml : gridControl.getSelection().getAll() )
		{
			Object o = gridControl.get( ml.row, ml.column );

			// if the cell holds a Java object, use the object, otherwise use
			// its string, and build the corresponding node from it.

			if ( o instanceof ColumnVariant )
			{
				Variant var = ( ColumnVariant ) o;
				// Only a Variant of type 17 passes its object through; any other value becomes its
				// string.
				if ( var.getType() == 17 )
				{
					o = ( ( ColumnVariant ) o ).getObject();
				}
				else
				{
					o = var.toString();
				}
			}

			InspectNode bn = InspectNodeFactory.createFromObject( o );
			// Each child node is named after its column's caption.
			bn.setName( gridControl.getColumnView( ml.column ).getCaption() );

			children.addElement( bn );
		}

		return children;
	}

	public SelectedObjects( Object aComponent )
	{
		super();

		// Throws ClassCastException unless aComponent is a GridControl.
		gridControl = ( GridControl ) aComponent;
	}
}
