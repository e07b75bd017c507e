// Stand-in for JBCL's GridControl: a JScrollPane over a JTable showing a MatrixModel, with a row header of row
// numbers. Cells are painted and edited by their ColumnView's painter and editor (else a text painter and a
// TextItemEditor); a posted edit goes into a WritableMatrixModel through set. Clicks select cells into a
// MatrixSelection (several with Ctrl or Shift when multi-select is on); a click on a header item reports a
// HeaderEvent (orientation VERTICAL for the row header) and, with sort on header click, sorts the rows by that column.
// Row numbers in get, set and the selection are the rows as shown. Mouse and key listeners go to the JTable.
package com.inprise.jbcl.control;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetMatrixModel;
import borland.jbcl.model.BasicMatrixContainer;
import borland.jbcl.model.BasicMatrixSelection;
import borland.jbcl.model.ItemEditor;
import borland.jbcl.model.ItemPainter;
import borland.jbcl.model.MatrixLocation;
import borland.jbcl.model.MatrixModel;
import borland.jbcl.model.MatrixModelAdapter;
import borland.jbcl.model.MatrixModelEvent;
import borland.jbcl.model.MatrixModelListener;
import borland.jbcl.model.MatrixSelection;
import borland.jbcl.model.MatrixSelectionEvent;
import borland.jbcl.model.MatrixSelectionListener;
import borland.jbcl.model.WritableMatrixModel;
import borland.jbcl.util.EventMulticaster;
import com.inprise.jbcl.view.ColumnView;
import com.inprise.jbcl.view.FocusableItemPainter;
import com.inprise.jbcl.view.HeaderEvent;
import com.inprise.jbcl.view.HeaderListener;
import com.inprise.jbcl.view.HeaderView;
import com.inprise.jbcl.view.SelectableItemPainter;
import com.inprise.jbcl.view.SelectableTextItemPainter;
import com.inprise.jbcl.view.TextItemEditor;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.stream.IntStream;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

public class GridControl extends JScrollPane {
  private static final ItemPainter TEXT =
      new FocusableItemPainter(new SelectableItemPainter(new SelectableTextItemPainter()));
  private MatrixModel model = new BasicMatrixContainer();
  private ColumnView[] views = new ColumnView[0];
  private MatrixSelection selection = new BasicMatrixSelection();
  private MatrixLocation anchor;
  private boolean multiSelect, sortOnHeaderClick, ascending;
  private int sortColumn = -1;
  /** The model row of each row shown, while sorted. */
  private int[] order;
  private ItemEditor textEditor = new TextItemEditor();
  private HeaderView columnHeader = new HeaderView(HeaderView.HORIZONTAL);
  private HeaderView rowHeader = new HeaderView(HeaderView.VERTICAL);
  private EventMulticaster modelListeners = new EventMulticaster(), selectionListeners = new EventMulticaster(),
      headerListeners = new EventMulticaster();

  private MatrixModelListener modelForwarder = new MatrixModelListener() {
    public void modelStructureChanged(MatrixModelEvent e) { modelChanged(e); }
    public void modelContentChanged(MatrixModelEvent e) { modelChanged(e); }
  };
  private MatrixSelectionListener selectionForwarder = new MatrixSelectionListener() {
    public void selectionChanged(MatrixSelectionEvent e) { changed(e); }
    public void selectionItemChanged(MatrixSelectionEvent e) { changed(e); }
    public void selectionRangeChanged(MatrixSelectionEvent e) { changed(e); }
    private void changed(MatrixSelectionEvent e) {
      table.repaint();
      selectionListeners.dispatch(e);
    }
  };

  private AbstractTableModel cells = new AbstractTableModel() {
    public int getRowCount() { return order != null ? order.length : model.getRowCount(); }
    public int getColumnCount() { return model.getColumnCount(); }
    public Object getValueAt(int row, int column) { return get(row, column); }
    public boolean isCellEditable(int row, int column) {
      return model instanceof WritableMatrixModel && ((WritableMatrixModel)model).canSet(modelRow(row), column, true);
    }
    public void setValueAt(Object value, int row, int column) { set(row, column, value); }
    public String getColumnName(int column) {
      ColumnView v = view(column);
      return v != null && v.getCaption() != null ? v.getCaption() : super.getColumnName(column);
    }
  };

  private JTable table = new JTable(cells) {
    public void changeSelection(int row, int column, boolean toggle, boolean extend) {
      super.changeSelection(row, column, toggle, extend);
      select(new MatrixLocation(row, column), toggle, extend);
    }
  };

  private AbstractTableModel rowNumbers = new AbstractTableModel() {
    public int getRowCount() { return table.getRowCount(); }
    public int getColumnCount() { return 1; }
    public Object getValueAt(int row, int column) { return String.valueOf(row + 1); }
  };
  private JTable rowTable = new JTable(rowNumbers);
  private ItemRenderer renderer = new ItemRenderer(table);

  private class CellEditor extends ItemCellEditor implements TableCellEditor {
    CellEditor() { super(table); }
    public Component getTableCellEditorComponent(JTable t, Object value, boolean s, int row, int column) {
      ColumnView v = view(column);
      return start(v != null && v.getItemEditor() != null ? v.getItemEditor() : textEditor, value,
          t.getCellRect(row, column, false));
    }
  }
  private CellEditor editor = new CellEditor();

  public GridControl() {
    model.addModelListener(modelForwarder);
    selection.addSelectionListener(selectionForwarder);
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    table.setCellSelectionEnabled(true);
    table.getTableHeader().setReorderingAllowed(false);
    table.setDefaultEditor(Object.class, editor);
    table.setDefaultRenderer(Object.class, (t, value, s, focus, row, column) -> {
      ColumnView v = view(column);
      int state = (selection.contains(new MatrixLocation(row, column)) ? ItemPainter.SELECTED : 0)
          | (focus ? ItemPainter.FOCUSED : 0) | (table.isEnabled() ? 0 : ItemPainter.DISABLED);
      return renderer.item(v != null && v.getItemPainter() != null ? v.getItemPainter() : TEXT, value, state);
    });
    table.getTableHeader().addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        int column = table.columnAtPoint(e.getPoint());
        if (column < 0) return;
        if (sortOnHeaderClick) sortBy(column);
        headerListeners.dispatch(new HeaderEvent(columnHeader, column));
      }
    });
    rowTable.setDefaultRenderer(Object.class, table.getTableHeader().getDefaultRenderer());
    rowTable.setRowSelectionAllowed(false);
    rowTable.setFocusable(false);
    rowTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    rowTable.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        int row = rowTable.rowAtPoint(e.getPoint());
        if (row >= 0) headerListeners.dispatch(new HeaderEvent(rowHeader, row));
      }
    });
    cells.addTableModelListener(e -> rowNumbers.fireTableDataChanged());
    setRowHeaderWidth(40);
    setRowHeaderVisible(true);
    setViewportView(table);
  }

  private ColumnView view(int column) { return column < views.length ? views[column] : null; }
  private int modelRow(int row) { return order != null ? order[row] : row; }

  /** The JTable is changed on the event thread only: now when called there, else posted in turn. */
  private static void show(Runnable r) {
    if (EventQueue.isDispatchThread()) r.run();
    else EventQueue.invokeLater(r);
  }

  private void modelChanged(MatrixModelEvent e) {
    modelListeners.dispatch(e);
    show(() -> {
      if (sortColumn >= 0) sort();
      if (table.getColumnCount() != model.getColumnCount()) cells.fireTableStructureChanged();
      else cells.fireTableDataChanged();
    });
  }

  /**
   * Shows any MatrixModel: its rows and columns as it counts them, each cell as its get gives it, painted through the
   * column's view; the headers show the ColumnViews' captions (A, B, ... where none is set), read again whenever the
   * model reports a change of its column count. Model events (from any thread) are passed on to the model listeners
   * and redraw the grid. A data set is shown by giving this a WritableMatrixModel over it.
   */
  public void setModel(MatrixModel model) {
    this.model.removeModelListener(modelForwarder);
    this.model = model;
    model.addModelListener(modelForwarder);
    order = null;
    sortColumn = -1;
    show(() -> {
      if (table.isEditing()) table.getCellEditor().cancelCellEditing();
      cells.fireTableStructureChanged();
    });
  }
  public MatrixModel getModel() { return model; }

  /** Shows and edits the data set's rows, headed by its columns' captions; the cell clicked sets its current row. */
  public void setDataSet(DataSet dataSet) {
    final DataSetMatrixModel m = new DataSetMatrixModel(dataSet);
    m.addModelListener(new MatrixModelAdapter() {
      public void modelStructureChanged(MatrixModelEvent e) {
        for (int i = 0; i < m.getColumnCount(); i++) getColumnView(i).setCaption(m.getCaption(i));
      }
    });
    setModel(m);
  }
  public DataSet getDataSet() { return model instanceof DataSetMatrixModel ? ((DataSetMatrixModel)model).getDataSet() : null; }
  public void addModelListener(MatrixModelListener l) { modelListeners.add(l); }

  public void setItems(Object[][] items) {
    BasicMatrixContainer c = new BasicMatrixContainer();
    c.setItems(items);
    setModel(c);
  }

  public Object get(int row, int column) { return model.get(modelRow(row), column); }
  /** Throws what the model throws when it refuses the value. */
  public void set(int row, int column, Object value) { ((WritableMatrixModel)model).set(modelRow(row), column, value); }
  public int getRowCount() { return table.getRowCount(); }

  public void removeAllRows() { ((WritableMatrixModel)model).removeAllRows(); }
  public void removeAllColumns() {
    views = new ColumnView[0];
    ((WritableMatrixModel)model).removeAllColumns();
  }

  public void setColumnViews(ColumnView[] views) {
    this.views = views;
    show(cells::fireTableStructureChanged);
  }
  public ColumnView getColumnView(int column) {
    if (column >= views.length) views = Arrays.copyOf(views, column + 1);
    if (views[column] == null) views[column] = new ColumnView();
    return views[column];
  }

  /** Posts the edit in progress; throws when it cannot be posted, the edit then staying open. */
  public void endEdit() {
    if (table.isEditing() && !table.getCellEditor().stopCellEditing())
      throw editor.failure != null ? editor.failure : new IllegalStateException("The value cannot be posted.");
  }

  public MatrixSelection getSelection() { return selection; }
  public void setSelection(MatrixSelection selection) {
    this.selection.removeSelectionListener(selectionForwarder);
    this.selection = selection;
    selection.addSelectionListener(selectionForwarder);
    table.repaint();
  }
  public void addSelectionListener(MatrixSelectionListener l) { selectionListeners.add(l); }
  public void setMultiSelect(boolean multiSelect) { this.multiSelect = multiSelect; }

  private void select(MatrixLocation cell, boolean toggle, boolean extend) {
    if (model instanceof WritableMatrixModel) ((WritableMatrixModel)model).touched(modelRow(cell.row), cell.column);
    if (multiSelect && toggle) {
      if (selection.contains(cell)) selection.remove(cell);
      else selection.add(cell);
    }
    else if (multiSelect && extend && anchor != null) {
      selection.removeAll();
      selection.addRange(anchor, cell);
      return;
    }
    else selection.set(new MatrixLocation[] {cell});
    anchor = cell;
  }

  public void addHeaderListener(HeaderListener l) { headerListeners.add(l); }
  public void setSortOnHeaderClick(boolean sort) { sortOnHeaderClick = sort; }

  /** A second click on the same column reverses the order. */
  private void sortBy(int column) {
    ascending = column != sortColumn || !ascending;
    sortColumn = column;
    sort();
    cells.fireTableDataChanged();
  }

  private void sort() {
    order = IntStream.range(0, model.getRowCount()).boxed()
        .sorted((a, b) -> (ascending ? 1 : -1) * compare(model.get(a, sortColumn), model.get(b, sortColumn)))
        .mapToInt(i -> i).toArray();
  }

  /** Nulls first; values of one Comparable class in their own order, others by their text. */
  private static int compare(Object a, Object b) {
    if (a == null || b == null) return a == null ? b == null ? 0 : -1 : 1;
    if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable)a).compareTo(b);
    return a.toString().compareTo(b.toString());
  }

  public void setRowHeaderVisible(boolean visible) { setRowHeaderView(visible ? rowTable : null); }
  public void setRowHeaderWidth(int width) {
    rowTable.getColumnModel().getColumn(0).setPreferredWidth(width);
    rowTable.setPreferredScrollableViewportSize(rowTable.getPreferredSize());
    revalidate();
  }

  /** This grid has no popup menu of its own. */
  public void setShowPopup(boolean show) {}
  public void repaintCells() { table.repaint(); }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    table.setEnabled(enabled);
  }
  public void requestFocus() { table.requestFocus(); }
  public void addMouseListener(MouseListener l) { table.addMouseListener(l); }
  public void addKeyListener(KeyListener l) { table.addKeyListener(l); }
}
