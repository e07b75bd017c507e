/*
 * Labelled name editor for a DbObject. setDomain shows the object's name and allows editing only
 * while the object is new. ok() writes the typed text back as the object's name, upper-cased when
 * DDL case insensitivity is on, and runs on Enter, on focus loss and from finish(). Every
 * constructor leads to the one that lays out the panel and then applies the domain.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.Document;

public class NameFieldPanel extends JPanel {
	DbObject domain;
	EditField nameField = new EditField();
	Document nameModel = nameField.getDocument();

	JLabel jLabel1 = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	boolean useLabel = true;

	public NameFieldPanel() {
		this((DbObject) null);
	}

	/**
	 * A null labelSize falls back to 100 by 15. When useLabel is false the label is never added
	 * and labelSize is ignored.
	 */
	public NameFieldPanel(DbObject domain, boolean useLabel, Dimension
			labelSize) {
		this.domain = domain;
		this.useLabel = useLabel;
		try {
			jbInit(labelSize);
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public NameFieldPanel(DbObject domain) {
		this(domain, true, null);
	}

	public NameFieldPanel(boolean useLabel) {
		this(null, useLabel, null);
	}

	public NameFieldPanel(Dimension labelSize) {
		this(null, true, labelSize);
	}

	public NameFieldPanel(DbObject domain, boolean useLabel) {
		this(domain, useLabel, null);
	}

	/**
	 * Component initialization
	 */
	public void jbInit(Dimension labelSize) throws Exception {
		this.setLayout(gridBagLayout1);
		jLabel1.setText("Name:");
		if (useLabel) {
			if (labelSize == null) {
				labelSize = new Dimension(100, 15);
			}
			jLabel1.setPreferredSize(labelSize);
			jLabel1.setMinimumSize(labelSize);
			this.add(jLabel1,
					new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE
							, new Insets(0, 0, 0, 3), 0, 0));
		}
		this.add(nameField,
				new GridBagConstraints2(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
						new Insets(0, 0, 0, 0), 0, 0));

		nameField.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				nameField_keyPressed(e);
			}
		});
		nameField.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(FocusEvent e) {
				nameField_focusLost(e);
			}
		});

	}

	public void postInit() {
		setDomain(domain);
	}

	public void selectAll() {
		nameField.selectAll();
	}

	/**
	 * A null domain is stored but the field keeps its previous text. An existing object gets a
	 * disabled, read-only field; a new one has its whole name selected, so typing replaces it.
	 */
	public void setDomain(DbObject domain) {
		this.domain = domain;
		if (this.domain == null)
			return;
		nameField.setText(this.domain.getName());
		nameField.setEnabled(this.domain.isNew());
		nameField.setEditable(this.domain.isNew());
		if (this.domain.isNew()) {
			nameField.selectAll();
		}
	}

	public void requestFocus() {
		nameField.requestFocus();
	}

	/**
	 * Does nothing without a domain or when isAdded() is false. The text is read from the document
	 * model; any exception, including a failed cast of the top-level ancestor to
	 * VisualDatabaseFrame, is printed and swallowed, and the name may already have been set by
	 * then.
	 */
	public void ok() {
		if (domain == null || !domain.isAdded()) {
			return;
		}
		String name;
		try {
			name = nameModel.getText(0, nameModel.getLength());
			// With case insensitivity on, typing "orders" stores "ORDERS", rewrites the field with
			// the stored name and repaints the frame's tree so the new name shows there too.
			if (Settings.getDDLCaseInsensitivity()) {
				domain.setName(name.toUpperCase());
				nameField.setText(domain.getName());
				((VisualDatabaseFrame) getTopLevelAncestor()).repaintTree();
			} else {
				domain.setName(name);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void finish() {
		ok();
	}

	void nameField_focusLost(FocusEvent e) {
		ok();
	}

	void nameField_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == e.VK_ENTER) {
			ok();
		}
	}

	public void setEditable(boolean editable) {
		nameField.setEditable(editable);
	}

	/**
	 * Overrides Component.getName to return the field text instead of the component's own name.
	 */
	public String getName() {
		return nameField.getText();
	}

	public void setLabelSize(Dimension labelSize) {
		jLabel1.setPreferredSize(labelSize);
		jLabel1.setMinimumSize(labelSize);

	}

	public JLabel getLabel() {
		return jLabel1;
	}
}
