// Stand-in for JBCL's ImageItemEditor: edits an image cell by loading a file; its button opens a file chooser, and
// the chosen file's bytes become the value (the old item stays if none is chosen).
package com.inprise.jbcl.view;

import borland.jbcl.model.ItemEditSite;
import borland.jbcl.model.ItemEditor;
import java.awt.Component;
import java.awt.Rectangle;
import java.io.IOException;
import java.nio.file.Files;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class ImageItemEditor implements ItemEditor {
  private JButton button = new JButton("Load...");
  private Object value;
  private ItemEditSite site;

  public ImageItemEditor() { button.addActionListener(e -> load()); }

  private void load() {
    JFileChooser chooser = new JFileChooser();
    if (chooser.showOpenDialog(button) == JFileChooser.APPROVE_OPTION) {
      try {
        value = Files.readAllBytes(chooser.getSelectedFile().toPath());
      } catch (IOException x) {
        JOptionPane.showMessageDialog(button, x.getMessage());
      }
    }
    if (site != null) site.safeEndEdit();
  }

  public void startEdit(Object data, Rectangle bounds, ItemEditSite site) {
    this.site = site;
    value = data;
    button.setBounds(bounds);
  }

  public void changeBounds(Rectangle bounds) { button.setBounds(bounds); }
  public boolean canPost() { return true; }
  public Object getValue() { return value; }
  public Component getComponent() { return button; }
  public void endEdit(boolean posted) { site = null; }
}
