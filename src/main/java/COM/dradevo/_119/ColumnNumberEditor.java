/*
 * Table cell editor that edits through the second field but reports the first field's value, boxed
 * as an Integer.
 */
package COM.dradevo._119;

import javax.swing.DefaultCellEditor;

final class ColumnNumberEditor extends DefaultCellEditor {
	private final BoundedIntegerField numberField;
	
  public Object getCellEditorValue() {
  	return new Integer(numberField.getValue());
  } 	
  
  ColumnNumberEditor(BoundedIntegerField numberField,BoundedIntegerField numberField1) {
  super(numberField1);
  	this.numberField  = numberField;
  }
}
