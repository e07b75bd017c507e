// Stand-in for Swing's Windows look and feel (absent from this JDK): the cross-platform Metal look.
package com.sun.java.swing.plaf.windows;

public class WindowsLookAndFeel extends javax.swing.plaf.metal.MetalLookAndFeel {
}
