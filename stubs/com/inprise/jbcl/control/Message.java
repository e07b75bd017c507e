// Stand-in for JBCL's Message: a modal message box with an OK button, shown by show().
package com.inprise.jbcl.control;

import java.awt.Frame;
import javax.swing.JOptionPane;

public class Message {
  private Frame owner;
  private String title, message;

  public Message(Frame owner, String title, String message) {
    this.owner = owner;
    this.title = title;
    this.message = message;
  }

  public void show() { JOptionPane.showMessageDialog(owner, message, title, JOptionPane.PLAIN_MESSAGE); }
}
