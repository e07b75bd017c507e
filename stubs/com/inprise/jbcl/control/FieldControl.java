// Stand-in for JBCL's FieldControl (a text field): the program only repaints it.
package com.inprise.jbcl.control;

import javax.swing.JTextField;

public class FieldControl extends JTextField {
}
