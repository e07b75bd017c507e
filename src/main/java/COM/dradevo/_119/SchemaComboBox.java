package COM.dradevo._119;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Chooses the schema of a schema object. The list holds the schemas of the object's database; a
 * schema the user picks is written back to the object. Only a new object can change schema.
 */
public class SchemaComboBox extends JComboBox {
  TableNode schemaItem;

  public SchemaComboBox() {
    addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        this_itemStateChanged(e);
      }
    });
  }

  public void setSchemaItem(TableNode item) {
    schemaItem = item;
    populate();
  }

  /** Refills the list from the database and selects the object's schema, firing no event. */
  public void populate() {
    Vector names = new Vector();
    Enumeration e = schemaItem.getDatabase().getSchemas().elements();
    while (e.hasMoreElements()) names.addElement(((Schema)e.nextElement()).getName());
    if (!names.contains(schemaItem.getSchemaName())) names.addElement(schemaItem.getSchemaName());
    Collections.sort(names);
    DefaultComboBoxModel model = new DefaultComboBoxModel(names);
    model.setSelectedItem(schemaItem.getSchemaName());
    setModel(model);
    setEnabled(schemaItem.isAdded());
  }

  void this_itemStateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED && schemaItem != null)
      schemaItem.setSchemaName((String)e.getItem());
  }
}
