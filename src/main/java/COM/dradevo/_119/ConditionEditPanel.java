/*
 * Edits one check constraint: a name field bound to the check, an auto-text button and a scrolling
 * text area holding the condition. setCheck loads a check into the widgets, and only a new check
 * leaves the button and text area enabled. Pressing the button opens a popup that the check itself
 * builds. Choosing an entry from it inserts that entry's action command in place of the text
 * area's current selection, but only while the check reports isAdded. saveDefinition writes the
 * name field and the text area back into the held check.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class ConditionEditPanel extends EditPanel {
	/**
	 * Always non-null once setCheck has run, because setCheck swaps null for a new
	 * CheckConstraint; the constructor calls it through postInit.
	 */
	CheckConstraint check;
    ImageResources imageAccess = new ImageResources(null);
	/**
	 * Built while the fields are initialised, before the constructor body runs, so the icon is
	 * ready when jbInit assigns it to the button.
	 */
	ImageIcon autoTextIcon = ImageResources.getAutoText(this);

    NameFieldPanel domainNamePanel = new NameFieldPanel(false);
    EditorTextArea jTA_condition = new EditorTextArea();
    JLabel jLabel_condition = new JLabel();
    HoverButton autoTextButton = new HoverButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JScrollPane jSP_condition = new JScrollPane();
	
	public ConditionEditPanel() {
    	try {
			jbInit();
			postInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

    public void jbInit() throws Exception {
        this.setLayout(gridBagLayout1);
        jLabel_condition.setText("Condition:");
        autoTextButton.setPreferredSize(new Dimension(24, 24));
        autoTextButton.setIcon(autoTextIcon);
        autoTextButton.setLabel("");
        autoTextButton.setToolTipText("Auto text");
        autoTextButton.setFocusPainted(false);
        // The text area is placed in the scroll pane's viewport, so the scroll pane, not the text
        // area, is what gets added to the grid.
        jSP_condition.getViewport().add(jTA_condition, null);
        jSP_condition.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        // Column 0 of the grid holds the labels and column 1 holds the fields; only the scroll
        // pane in row 2 has a vertical weight of 1.0, so it takes all extra height.
        this.add(domainNamePanel.getLabel(),
                 new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0,
                                                            GridBagConstraints.NORTHWEST,
                                                            GridBagConstraints.NONE,
                                                            new Insets(6, 6, 0, 3), 0, 0));
        this.add(domainNamePanel, 
                 new GridBagConstraints2(1, 0, 1, 1, 1.0, 0.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(6, 0, 0, 6), 0, 0));
        this.add(jLabel_condition,
                 new GridBagConstraints2(0, 1, 1, 1, 0.0, 0.0,
                                                            GridBagConstraints.WEST,
                                                            GridBagConstraints.NONE,
                                                            new Insets(6, 6, 0, 3), 0, 0));
        this.add(autoTextButton,
                 new GridBagConstraints2(1, 1, 1, 1, 1.0, 0.0,
                                                            GridBagConstraints.WEST,
                                                            GridBagConstraints.NONE,
                                                            new Insets(6, 0, 0, 6), 0, 0));
        this.add(jSP_condition,
                 new GridBagConstraints2(1, 2, 1, 1, 1.0, 1.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.BOTH,
                                                  new Insets(6, 3, 6, 6), 0, 0));
		autoTextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				autoTextButton_actionPerformed(e);
			}
		});
	}

    public void postInit() {
		setCheck(new CheckConstraint());
	}
    
    public void becameVisible() {
    	domainNamePanel.requestFocus();
    }

	/**
	 * A null check is replaced by a new CheckConstraint, so the later calls on check never see null. A saved
	 * check shows its definition; any other check gets an empty text area.
	 */
	public void setCheck(CheckConstraint check) {
		this.check = check;
		
		if (this.check == null) this.check = new CheckConstraint();
		domainNamePanel.setDomain(this.check);
        // Both the button and the text area are enabled only for a new check, so an existing
        // check's condition cannot be edited here.
        autoTextButton.setEnabled(this.check.isNew());
		jTA_condition.setEnabled(this.check.isNew());

		if (this.check.isSaved()) {
			String definition = this.check.getDefinition();
			// A saved definition gets a trailing newline if it lacks one, for example "x > 0"
			// becomes "x > 0\n"; a null definition is passed to setText unchanged.
			if (definition != null && !definition.endsWith("\n"))
				definition = definition + "\n";
			jTA_condition.setText(definition);
		} else jTA_condition.setText("");

		domainNamePanel.requestFocus();
	}

	public void showAutoTextPopup() {
		ActionListener autoText = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				autoText_actionPerformed(e);
			}
		};
		// The check builds the popup, and each entry reports back through autoText, which leads to
		// autoText_actionPerformed.
		JPopupMenu autoTextPopup = check.getAutoTextPopup(autoText);
		// A RuntimeException from show ends the method silently; any other Exception is printed
		// and the method also returns.
		try { autoTextPopup.show(autoTextButton, 0, 0); } catch(RuntimeException re) { return; }
		catch(Exception e) { e.printStackTrace(); }
    }

	public void replaceAutoText(String text) {
        // With no selection, start and end are both the caret, so the text is inserted rather than
        // replacing anything.
        int pos = jTA_condition.getSelectionStart();
        int end = jTA_condition.getSelectionEnd();
        jTA_condition.replaceRange(text, pos, end);
        // The caret ends just after the inserted text: replacing a selection from 5 to 9 with "ABC
        // " (length 4) puts it at 9.
        jTA_condition.setCaretPosition(pos + text.length());
        jTA_condition.requestFocus();
	}

	public void saveDefinition() {
		// The name field is committed first, and then the whole text area, trailing newline
		// included, becomes the check's definition.
		domainNamePanel.ok();
		check.setDefinition(jTA_condition.getText());
	}

    void columnNamesPanel_vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
        // Sets the text to its own current value, then focuses the area and moves the caret to the
        // end; with 12 characters the caret goes to position 12.
        jTA_condition.setText(jTA_condition.getText());
        jTA_condition.requestFocus();
        jTA_condition.setCaretPosition(jTA_condition.getText().length());
    }
    
	void autoTextButton_actionPerformed(ActionEvent e) {
        showAutoTextPopup();
    }

	void autoText_actionPerformed(ActionEvent e) {
		// Entries are inserted only while the check reports isAdded, with a space appended so
		// consecutive picks stay separate.
		if (check.isAdded()) {
            replaceAutoText(e.getActionCommand() + ' ');
        }
	}
}
