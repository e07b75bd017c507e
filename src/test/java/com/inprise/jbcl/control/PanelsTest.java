package com.inprise.jbcl.control;

import static org.junit.Assert.*;

import borland.jbcl.layout.PaneLayout;
import borland.jbcl.layout.XYConstraints;
import java.awt.Insets;
import javax.swing.JButton;
import org.junit.Test;

public class PanelsTest {
  // DriverDatabaseListPanel places buttons with XYConstraints in BevelPanels it never gives a layout;
  // SecondaryTabsPanel casts a SplitPanel's layout to PaneLayout.
  @Test
  public void defaultLayouts() {
    BevelPanel panel = new BevelPanel();
    JButton ok = new JButton("OK");
    panel.add(ok, new XYConstraints(100, 3, 80, -1));
    panel.setSize(300, 50);
    panel.doLayout();
    Insets in = panel.getInsets();
    assertEquals(100 + in.left, ok.getX());
    assertEquals(80, ok.getWidth());
    assertTrue(new SplitPanel().getLayout() instanceof PaneLayout);
  }
}
