/*
 * Edits one publication table. A combo box picks its table, a scrolling list with Boolean flags
 * marks which columns are included, and a text area holds the WHERE text. WHERE edits are copied
 * into the PubTable on every key release and every auto text insertion, but column flags are
 * written back only when saveColumnsForTable is called. The auto text button shows the PubTable's
 * own popup, and the chosen entry's action command is inserted at the caret.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

public class PubTablePanel extends EditPanel {
	/**
	 * Publication table being edited. setEnabled and setSelectedTable read it without a null
	 * check, so they assume it is set.
	 */
	PubTable pubTable;
	ImageResources imageAccess = new ImageResources(null);
	ImageIcon autoTextIcon = ImageResources.getAutoText(this);
	JLabel jLabel_name = new JLabel();
	DomainComboBox domainsComboBox = new DomainComboBox();
	JLabel jLabel_where = new JLabel();
	JLabel jLabel_columns = new JLabel();
	HoverButton autoTextButton = new HoverButton();
	JScrollPane jSP_where = new JScrollPane();
	EditorTextArea whereTextArea = new EditorTextArea();
	JScrollPane jSP_columns = new JScrollPane();
	/**
	 * Rows follow the order of the PubTable's columns, and column 1 holds the Boolean included
	 * flag that saveColumnsForTable reads back.
	 */
	IncludedDomainsModel columnsIncludedTable = new IncludedDomainsModel();

	/**
	 * Widgets are built and laid out first, then postInit runs. Any exception is printed, which
	 * leaves the panel partly built rather than failing construction.
	 */
	public PubTablePanel() {
		try {
			jbInit();
			postInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	public void jbInit() throws Exception {
		setLayout(gridBagLayout1);
		setPreferredSize(new Dimension(520, 360));
		jLabel_name.setText("Name:");
		jLabel_name.setPreferredSize(new Dimension(100, 15));
		jLabel_where.setText("Where:");
		jLabel_where.setPreferredSize(new Dimension(100, 15));
		autoTextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				autoTextButton_actionPerformed(e);
			}
		});
		autoTextButton.setFocusPainted(false);
		jSP_columns.setPreferredSize(new Dimension(75, 75));
		whereTextArea.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				whereTextArea_keyReleased(e);
			}
		});
		autoTextButton.setToolTipText("Auto text");
		autoTextButton.setBorder(null);
		autoTextButton.setIcon(autoTextIcon);
		jLabel_columns.setText("Columns:");
		jLabel_columns.setPreferredSize(new Dimension(100, 15));
		domainsComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				domainsComboBox_itemStateChanged(e);
			}
		});
		// Grid rows: 0 holds the name label and combo box, 1 the columns label and list, 2 the
		// where label and auto text button, 3 the WHERE text area; only the two scroll panes take
		// extra height.
		this.add(
			jLabel_name,
			new GridBagConstraints2(
				0,
				0,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(6, 6, 0, 3),
				0,
				0));
		this.add(
			domainsComboBox,
			new GridBagConstraints2(
				1,
				0,
				1,
				1,
				1.0,
				0.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL,
				new Insets(6, 0, 0, 6),
				0,
				0));
		this.add(
			jLabel_where,
			new GridBagConstraints2(
				0,
				2,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE,
				new Insets(6, 6, 0, 3),
				0,
				0));
		this.add(
			jLabel_columns,
			new GridBagConstraints2(
				0,
				1,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE,
				new Insets(6, 6, 0, 3),
				0,
				0));
		this.add(
			autoTextButton,
			new GridBagConstraints2(
				1,
				2,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(6, 0, 0, 6),
				0,
				0));
		this.add(
			jSP_where,
			new GridBagConstraints2(
				1,
				3,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.BOTH,
				new Insets(6, 0, 6, 6),
				0,
				0));
		jSP_where.getViewport().add(whereTextArea, null);
		this.add(
			jSP_columns,
			new GridBagConstraints2(
				1,
				1,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.BOTH,
				new Insets(6, 0, 0, 6),
				0,
				0));
		jSP_columns.getViewport().add(columnsIncludedTable, null);

		jSP_where.getViewport();
		jSP_where.getViewport();
		jSP_where.getViewport();

		jSP_columns.getViewport();
	}
	public void postInit() {
	}
	public PubTable getPubTable() {
		return pubTable;
	}
	public void setPubTable(PubTable table) {
		pubTable = table;
		// With no PubTable, or no table behind it, the editors are disabled; the combo box keeps
		// its previous contents and enabled state.
		if (pubTable == null || pubTable.getTable() == null) {
			enableAll(false);
		} else {
			domainsComboBox.setDomains(pubTable.getAvailableTables());
			setSelectedTable(pubTable.getTable());
			setEnabled();
		}
	}
	/**
	 * Walks the domain list and the table rows in lockstep, so row i must hold the flag of the
	 * i-th PubColumn; the list is rebuilt in that order and handed to the PubTable.
	 */
	public void saveColumnsForTable() {
		//For each of the columns set included
		int row = 0;
		Boolean included = null;
		PubColumn pc;
		Enumeration e = columnsIncludedTable.getDomains().elements();
		Vector pubColumns = new Vector();
		while (e.hasMoreElements()) {
			pc = (PubColumn) e.nextElement();
			included = (Boolean) columnsIncludedTable.getValueAt(row++, 1);
			pc.setIncluded(included.booleanValue());
			pubColumns.addElement(pc);;
		}
		getPubTable().setColumns(pubColumns);
		// Blank or all-space WHERE text leaves the stored WHERE unchanged instead of clearing it.
		if (whereTextArea.getText().trim().length() > 0)
			 getPubTable().setWhere(whereTextArea.getText());
	}
	public void enableAll(boolean enabled) {
		autoTextButton.setEnabled(enabled);
		whereTextArea.setEnabled(enabled);
		columnsIncludedTable.setEnabled(enabled);
	}
	/**
	 * Every control follows pubTable.isAdded(), so a table not yet added stays read-only; unlike
	 * enableAll, this also covers the combo box.
	 */
	public void setEnabled() {
		domainsComboBox.setEnabled(pubTable.isAdded());
		columnsIncludedTable.setEnabled(pubTable.isAdded());
		whereTextArea.setEnabled(pubTable.isAdded());
		autoTextButton.setEnabled(pubTable.isAdded());
	}
	/**
	 * Changes the PubTable's table first, then reloads the WHERE text and column list from it,
	 * with the caret moved to the start.
	 */
	public void setSelectedTable(Table table) {
		pubTable.setTable(table);
		whereTextArea.setText(pubTable.getWhere());
		whereTextArea.setCaretPosition(0);
		columnsIncludedTable.setDomains(pubTable.getColumns());
		//Set PK columns
		Vector tableKeys = table.getKeys();
		TableKey key;
		// Only the first primary key found is used. Its 1-based column numbers become 0-based,
		// e.g. key columns 1 and 3 give primaryKeyCols {0, 2}.
		for (int i = 0; i < tableKeys.size(); i++) {
			key = (TableKey) tableKeys.elementAt(i);
			if (key.isPrimaryKey()) {
				int[] columnNumbers = key.getColumnNumbers();
				columnsIncludedTable.primaryKeyCols = new int[columnNumbers.length];
				for (int j = 0; j < columnNumbers.length; j++)
					columnsIncludedTable.primaryKeyCols[j] = columnNumbers[j] - 1; // JTable columns are 0-based
				break;
			}
		}
		getVisualDatabasePanel().repaint();
	}
	public void setWhere() {
		// Runs after every key release and every auto text insertion, so the PubTable holds the
		// text as it is shown.
		pubTable.setWhere(whereTextArea.getText());
	}
	/**
	 * Shows the auto text popup of the publication table below the auto text button.
	 */
	public void showAutoTextPopup(){
		if(pubTable == null) return;
		ActionListener l = new ActionListener(){
			public void actionPerformed(ActionEvent e){
				autoText_actionPerformed(e);
			}
		};
		JPopupMenu replacePopup = pubTable.getAutoTextPopup(l);
		// show throws a RuntimeException such as IllegalComponentStateException when the button is
		// not on screen; that case is dropped silently, and other exceptions are printed.
		try{
			replacePopup.show(autoTextButton,0,0);
		}catch(RuntimeException e){return;}catch(Exception e){e.printStackTrace();}
	}
	/**
	 * Places a name in the SQL where text area at the current position
	 * @param text	name to be pasted
	 */
	public void replaceAutoText(String text){
		// Replaces the selected range, or inserts at the caret when nothing is selected because
		// start then equals end. For example, replacing 5..9 with "ID " puts the caret at 8, just
		// past the inserted text.
		int selectionStart = whereTextArea.getSelectionStart();
		int selectionEnd = whereTextArea.getSelectionEnd();
		whereTextArea.replaceRange(text,selectionStart,selectionEnd);
		whereTextArea.setCaretPosition(selectionStart + text.length());
		whereTextArea.requestFocus();
	}
	//JBuilder Variables
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	void autoText_actionPerformed(ActionEvent e){
		// The trailing space separates the inserted name from what follows. setWhere is called
		// because replaceRange fires no key event.
		replaceAutoText(e.getActionCommand()+" ");
		setWhere();
	}
	void autoTextButton_actionPerformed(ActionEvent e) {
		showAutoTextPopup();
	}
	void domainsComboBox_itemStateChanged(ItemEvent e) {
		// Only the SELECTED event acts, so the deselect event of the old item does nothing. The
		// WHERE text is stored first because setSelectedTable overwrites the text area with the
		// PubTable's WHERE.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			setWhere();
			setSelectedTable((Table) domainsComboBox.getSelectedDomain());
		}
	}
	void whereTextArea_keyReleased(KeyEvent e) {
		setWhere();
	}
}
