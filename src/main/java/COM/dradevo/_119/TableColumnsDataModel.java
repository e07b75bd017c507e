package COM.dradevo._119;

/**
 * Model of the Table tab's columns grid.
 */
public class TableColumnsDataModel extends ColumnsDataModel {
  public TableColumnsDataModel() {
    super(new String[] {"Name", "Type", "Nullable", "Class", "Length", "Precision", "Scale", "Default"});
  }
}
