/*
 * Shows a Throwable as text in a scrolling area above an OK button. The Throwable constructor is
 * the working path: it fills the text through setExceptionMessages, lays out the controls in
 * jbInit, fixes the size and centers the dialog in postInit, then shows it modally.
 * setExceptionMessages unwraps a DataSetException to its chained exception and lists every
 * SQLException in a chain. Any other exception gets a fixed message or its full stack trace.
 * Clicking OK, or pressing Enter on it, disposes the dialog.
 */
package COM.dradevo._119;

import borland.jbcl.dataset.DataSetException;
import borland.jbcl.layout.GridBagConstraints2;
import borland.jbcl.util.ExceptionChain;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ErrorDialog extends JDialog {
  JPanel panel1 = new JPanel();
  JButton buttonOK = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  EditorTextArea textArea1 = new EditorTextArea();

  /**
   * Lays out an empty dialog; a failure inside jbInit is only printed, and the panel is still
   * added, packed, resized and centered.
   */
  public ErrorDialog(Frame parent, String title, boolean modal) {
    super(parent, title, modal);
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }

    getContentPane().add(panel1);
    pack();
    postInit();
  }

  public ErrorDialog(Frame parent, String title) {
    this(parent, title, false);
  }

  public ErrorDialog(Frame parent, Throwable exception) {
    // Always modal; the title is the product name followed by " - Error Message".
    super(parent, Settings.getSysVisualProductName() + " - Error Message", true); // Give this dialog title Error
    // Text is written before layout, which works because textArea1 is created with the object;
    // with a null exception the area stays empty.
    if (exception != null)
      setExceptionMessages(exception);
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }

    getContentPane().add(panel1);

    pack();

    postInit();
    // Because the dialog is modal, show() returns only once the dialog is hidden or disposed.
    show();
  }

  public void jbInit() throws Exception{
    panel1.setLayout(gridBagLayout1);
    buttonOK.setLabel("OK");
    buttonOK.addKeyListener(new OkButtonKeyAdapter(this));
    buttonOK.addActionListener(new OkButtonListener(this));
    this.addWindowListener(new DisposeOnCloseAdapter());
    // The button sits in row 1 with no stretch and 12 extra pixels of width; the scroll pane in
    // row 0 has weights of 1.0, so it takes all spare space.
    panel1.add(buttonOK, new GridBagConstraints2(0, 1, 1, 1, 0.0, 0.0
    ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(3, 0, 3, 0), 12, 0));
    panel1.add(jScrollPane1, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 0, 0, 3), 0, 0));
    jScrollPane1.getViewport().add(textArea1, null);
    // Both scroll bars are always shown, so wide stack trace lines can be scrolled into view.
    jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
  }

  public void postInit() {
    // The fixed 640 by 280 size replaces the packed size and must be set before centering, which
    // reads getSize().
    setSize(new Dimension( 640,280 ));
    centerOnScreen();
  }

  public void centerOnScreen() {
    Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension thisDim = getSize();
    // Example: a 1024 by 768 screen and a 640 by 280 dialog put the top-left corner at (192, 244).
    setLocation((screenDim.width - thisDim.width)/2, (screenDim.height - thisDim.height)/2);
  }

  /**
   * Only appends, so a second call adds a second report below the first.
   */
  public void setExceptionMessages(Throwable exception) {
    Throwable exception1 = exception;
    String lineSeparator = System.getProperty("line.separator");

    if ((lineSeparator == null) || (lineSeparator.length() == 0))
      lineSeparator = "\n";

    if (exception1 instanceof DataSetException) {
      DataSetException dse = (DataSetException)exception1;

      // With no chain, only this exception's own message is reported. With a chain, its exception
      // replaces this one and falls through to the checks below, so a wrapped SQLException gets
      // the detailed SQL listing.
      ExceptionChain chain = dse.getExceptionChain();
      if (chain == null) {
        if( dse.getErrorCode() == 37 ) { // msg 37 = No unique row identifier defined for this table
          textArea1.append("This table has no unique row identifiers." + lineSeparator);
        } else {
          textArea1.append(dse.getMessage() + lineSeparator);
        } // end if-else
        return;
      }
      exception1 = chain.getException();
    }

    if (exception1 instanceof SQLException) {
      SQLException e = (SQLException)exception1;

      boolean isFirst = true;

      // Walks the getNextException chain: the header is written once, then one state, code and
      // message block per exception, so a chain of two gives the header plus two blocks.
      while( e != null ) {
        String stateCode = e.getSQLState();
        int code = e.getErrorCode();

        if( isFirst ) {
          textArea1.append("Database access resulted in SQL exception:" + lineSeparator);
          isFirst = false;
        } // end if
        if( stateCode != null) {
          textArea1.append("SQLState " + stateCode);
        } else {
          textArea1.append("No SQLState");
        } // end if-else
        textArea1.append(", Error code " + code + ", Message:" + lineSeparator);
        textArea1.append((sqlExceptionText(e)) + lineSeparator);

        e = e.getNextException();
      } // end while

      return;
    }

    // The remaining cases give a fixed line for IllegalStateException, memory advice for
    // OutOfMemoryError, "Null exception" for a null value and the full stack trace for anything
    // else.
    if( exception1 instanceof IllegalStateException )
      textArea1.append("There is a data type mis-match for the current field.  Cannot post item.");
    else if (exception1 instanceof OutOfMemoryError){
      textArea1.append("Out of memory : Number of rows in current table is larger than " +  lineSeparator);
      textArea1.append("available memory. Clicking on some other tab may restore some " +  lineSeparator);
      textArea1.append("memory. For proper execution, restart the application with more " +  lineSeparator);
      textArea1.append("memory using -mx and -ms options." +  lineSeparator);
      textArea1.append(lineSeparator + "Please contact Cloudscape technical support for more help." +  lineSeparator);

    }else if( exception1 == null )
      textArea1.append("Null exception" + lineSeparator);
    else
      textArea1.append(stackTraceText(exception1));
  }

  private String sqlExceptionText(SQLException e) {

    // Boolean.getBoolean is true only when the system property SysVisual.showSQLStackTrace equals
    // "true", ignoring case; otherwise just the message is shown.
    boolean showStackTrace =
    Boolean.getBoolean("SysVisual.showSQLStackTrace");
    String msg = (showStackTrace) ?
                  stackTraceText((Throwable)e):
                  e.getMessage();
    return msg;
  }

  private String stackTraceText(Throwable e) {
    // printStackTrace writes the trace into the in-memory StringWriter, whose contents become the
    // returned text.
    StringWriter stringWriter = new StringWriter();
    PrintWriter printWriter = new PrintWriter(stringWriter);
    e.printStackTrace(printWriter);

    stringWriter.flush();
    String msg = stringWriter.toString();

    try {
      stringWriter.close();
    }
    catch (Exception exc1) {
      exc1.printStackTrace();
    }
    return msg;
  }

  void buttonOK_actionPerformed(ActionEvent e)
  {
    this.dispose();
  }

  void buttonOK_keyPressed(KeyEvent e)
  {
    // Only Enter closes the dialog; all other keys are ignored.
    if ( e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      this.dispose();
    }
  }
}
