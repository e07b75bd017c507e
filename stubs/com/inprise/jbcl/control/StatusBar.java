// Stand-in for JBCL's StatusBar: a BevelPanel showing one line of text.
package com.inprise.jbcl.control;

import java.awt.BorderLayout;
import javax.swing.JLabel;

public class StatusBar extends BevelPanel {
  private JLabel label = new JLabel(" ");

  public StatusBar() {
    setLayout(new BorderLayout());
    add(label);
  }

  /** An empty text keeps the bar one line high. */
  public void setText(String text) { label.setText(text == null || text.length() == 0 ? " " : text); }
}
