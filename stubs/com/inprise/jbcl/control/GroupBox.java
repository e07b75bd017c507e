// Stand-in for JBCL's GroupBox: a JPanel framed by a titled border whose title is the label.
package com.inprise.jbcl.control;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class GroupBox extends JPanel {
  public void setLabel(String label) { setBorder(BorderFactory.createTitledBorder(label)); }
}
