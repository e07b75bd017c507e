/*
 * Edits a published view. A combo box chooses the view, and a table lists the columns from
 * pubView.getColumns(). setPubView loads the available views and the current view and fills the
 * columns table. Picking another view in the combo box writes it to the PubView, reloads the
 * columns and repaints the visual database panel. The combo box and the table are enabled only
 * when the PubView reports isAdded.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;
import borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PubViewEditPanel extends EditPanel {
    PubView pubView;
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JPanel columnsIncludedPanel = new JPanel();
    JLabel jLabel1 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    IncludedDomainsModel columnsIncludedTable = new IncludedDomainsModel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel2 = new JLabel();    
    /**
     * Fires itemStateChanged on each selection change, which drives setSelectedView below.
     */
    DomainComboBox domainsComboBox = new DomainComboBox();

    public PubViewEditPanel() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A vertical flow stacks the name row, a label beside the combo box, above the columns panel,
     * a grid with the label beside a scroll pane that grows in both directions.
     */
    public void jbInit() throws Exception {
        this.setLayout(verticalFlowLayout1);
        columnsIncludedPanel.setLayout(gridBagLayout1);
        jLabel1.setText("Columns:");
        jLabel1.setPreferredSize(new Dimension(100, 15));
        jScrollPane1.setPreferredSize(new Dimension(200, 200));
        jLabel2.setText("Name:");
        jLabel2.setPreferredSize(new Dimension(100, 15));
        domainsComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                domainsComboBox_itemStateChanged(e);
            }
        });
        jPanel1.setLayout(borderLayout1);
        columnsIncludedPanel.setPreferredSize(new Dimension(390, 200));
        this.add(jPanel1, null);
        jPanel1.add(jLabel2, BorderLayout.WEST);
        jPanel1.add(domainsComboBox, BorderLayout.CENTER);
        this.add(columnsIncludedPanel, null);
        columnsIncludedPanel.add(jLabel1, new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        columnsIncludedPanel.add(jScrollPane1, new GridBagConstraints2(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jScrollPane1.getViewport().add(columnsIncludedTable, null);
    }

	public void setPubView(PubView pubView) {
		this.pubView = pubView;

		// On null the field is cleared but the widgets keep their old contents; setEnabled and
		// setSelectedView must not run then, as both read pubView directly.
		if (this.pubView == null) return;

		domainsComboBox.setDomains(this.pubView.getAvailableViews());
		domainsComboBox.setSelectedItem(this.pubView.getView());
		// setSelectedView reloads the columns right after this, so the table ends up showing the
		// columns for the view that is set at that point.
		columnsIncludedTable.setDomains(pubView.getColumns());
		setSelectedView(this.pubView.getView());
		setEnabled();
	}
    
    public PubView getPubView() {
        return pubView;
    }
    
    public void setEnabled() {
        // Needs a non-null pubView; callers reach it only after setPubView has stored one.
        domainsComboBox.setEnabled(pubView.isAdded());
        columnsIncludedTable.setEnabled(pubView.isAdded());
    }
    
	public void setSelectedView(View view) {
        pubView.setView(view);
        columnsIncludedTable.setDomains(pubView.getColumns());
        // The columns panel is shown only when the view is not added, the opposite of the enabled
        // state that setEnabled gives the table.
        columnsIncludedPanel.setVisible(!pubView.isAdded());
		getVisualDatabasePanel().repaint();
	}

    public void setSelectedView() {
        // The selected domain must be a View or null. Anything else makes the cast throw.
        setSelectedView((View) domainsComboBox.getSelectedDomain());
    }
    
    void domainsComboBox_itemStateChanged(ItemEvent e) {
        // Only SELECTED events are handled, so one change of selection, which also fires a
        // DESELECTED event, calls setSelectedView once.
        if (e.getStateChange() == ItemEvent.SELECTED) setSelectedView();
    }
}
