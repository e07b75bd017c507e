/*
 * Form with one labelled combo box for choosing the Alias of a PublicationAliasNode. setPubAlias
 * fills the combo with the node's available aliases and selects its current alias. It enables the
 * combo only for a node that reports isAdded. Selecting an item writes the chosen Alias back into
 * the node and repaints the visual database panel.
 */
package COM.dradevo._119;

import borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class PubAliasEditPanel extends EditPanel
{
	PublicationAliasNode
	  pubAlias;

	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();

	JPanel jPanel2 = new JPanel();

	JLabel jLabel1 = new JLabel();

	BorderLayout borderLayout2 = new BorderLayout();

	DomainComboBox domainsComboBox = new DomainComboBox();

  public PubAliasEditPanel()
  {
	  try
	  {
		  jbInit();
	  }
	  catch(Exception e)
	  {
		  e.printStackTrace();
	  }
  }

  public void jbInit() throws Exception
  {
    this.setLayout(verticalFlowLayout1);

    jPanel2.setLayout(borderLayout2);

    jLabel1.setText("Name:");
    jLabel1.setPreferredSize(new Dimension(100, 15));

      domainsComboBox.addItemListener(
	    new ItemListener()
        {
          public void itemStateChanged(ItemEvent e)
		  {
            domainsComboBox_itemStateChanged(e);
          }
        });

    add(jPanel2, null);
    jPanel2.add(jLabel1,BorderLayout.WEST);
    jPanel2.add(domainsComboBox, BorderLayout.CENTER);
  }

  public void setPubAlias(PublicationAliasNode alias)
  {
	pubAlias = alias;

	// A null node is stored, but the combo keeps its previous items and enabled state.
	if(pubAlias==null) return;

	domainsComboBox.setDomains(pubAlias.getAvailableAliases());
	domainsComboBox.setSelectedItem(pubAlias.getAlias());

	// Writing the current alias back also repaints the visual database panel once when the node is
	// loaded.
	setSelectedAlias(pubAlias.getAlias());

	setEnabled();
  }

  public void setEnabled()
  {
	// Needs a node to be set, or this throws NullPointerException.
	domainsComboBox.setEnabled(pubAlias.isAdded());
  }

  public void setSelectedAlias(Alias alias)
  {
	pubAlias.setAlias(alias);
	getVisualDatabasePanel().repaint();
  }

  public void setSelectedAlias()
  {
	// The selected item must be a Alias or null, or the cast throws.
	setSelectedAlias((Alias)domainsComboBox.getSelectedDomain());
  }

  void domainsComboBox_itemStateChanged(ItemEvent e)
  {
	// Only SELECTED events act, so the DESELECTED half of a change never writes the old item back
	// into the node.
	if(e.getStateChange()==ItemEvent.SELECTED)
	{
	  setSelectedAlias();
	}
  }
  public PublicationAliasNode getPubAlias() {
    return pubAlias;
  }
}
