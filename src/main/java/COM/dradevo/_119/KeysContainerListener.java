/*
 * Passes matrix model events from the keys container to the table edit panel, sending content
 * changes and structure changes to their matching handlers.
 */
package COM.dradevo._119;

import borland.jbcl.model.MatrixModelAdapter;
import borland.jbcl.model.MatrixModelEvent;

class KeysContainerListener extends MatrixModelAdapter
{
  TableEditPanel adaptee;

  KeysContainerListener(TableEditPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void modelContentChanged(MatrixModelEvent e)
  {
    adaptee.keysContainer_modelContentChanged(e);
  }

  public void modelStructureChanged(MatrixModelEvent e)
  {
    adaptee.keysContainer_modelStructureChanged(e);
  }
}
