/*
 * Edits a publication's copy parameters in a table and runs a COPY PUBLICATION statement that
 * writes the publication to a file. setPublication must be called before ok, because it loads the
 * parameter columns and sets the default file name to the publication name plus ".cpy". On OK,
 * editing stops and the statement is built from the valued parameter columns, the last-used
 * directory and the file name. It is run through the database's domain connection and the
 * enclosing dialog is closed; failures appear in an error dialog.
 */
package COM.dradevo._119;

import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.FileDialog;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

public class CopyPublicationPanel extends EditPanel implements ColumnEditing
{
  Publication pub;
  String dataFile;
  ColumnsPanel parametersPanel = new ColumnsPanel(this, new ParametersDataModel(true));
  OkCancelPanel okCancelPanel = new OkCancelPanel(this);
  XYLayout xYLayout1 = new XYLayout();
  JPanel topPanel = new JPanel();
  XYLayout xYLayout2 = new XYLayout();
  JLabel fileLabel = new JLabel("c:\\test\\"+dataFile);

  public CopyPublicationPanel()
  {
    try
    {
      jbInit();
      postInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception
  {
    this.setLayout(xYLayout1);
    xYLayout1.setHeight(300);
    topPanel.setLayout(xYLayout2);
    xYLayout1.setWidth(400);
    this.add(parametersPanel,          new XYConstraints(0, 28, 397, 232));
    this.add(okCancelPanel,          new XYConstraints(3, 267, 393, -1));
    this.add(topPanel,          new XYConstraints(0, 0, -1, -1));
    topPanel.add(fileLabel,     new XYConstraints(0, 5, 399, -1));
  }

  public void postInit()
  {
    okCancelPanel.setEdits(true);
    parametersPanel.jTable_columns.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
  }

  public void setPublication(Publication pub)
  {
    this.pub = pub;
    if(this.pub == null) { return; }
    parametersPanel.setColumnHolderAndColumns(this.pub);
    dataFile = pub.getName()+".cpy";
  }

  public void dispose()
  {
    ((JDialog)getTopLevelAncestor()).dispose();
  }

  public boolean ok()
  {
    // Stopping the cell editor first commits a value still being typed, so that value reaches the
    // statement.
    parametersPanel.stopEditing();
    executeCopyFileSQL();
    dispose();
    return true;
  }

  public void cancel()
  {
    dispose();
  }

  public boolean executeCopyFileSQL()
  {
    // build the copy sql string
    parametersPanel.endEdits();
    Column column;
    String sql;
    StringBuffer sqlBuff = new StringBuffer();
    // Example: for publication P with parameters A=1 and B unset, the statement becomes COPY
    // PUBLICATION, then P's delimited name, then (A = 1) TO FILE with the last path plus "P.cpy";
    // when no parameter has a value, the parenthesised list is left out.
    sqlBuff.append("COPY PUBLICATION ");
    sqlBuff.append(pub.getDelimitedNameWithSchema());
    StringBuffer params = new StringBuffer();
    params.append("(");

    Enumeration colsEnum = parametersPanel.getColumns().elements();
    while(colsEnum.hasMoreElements())
    {
      column = (Column)colsEnum.nextElement();
      if(column.getValue() != null)
      {
        params.append(column.getName()).append(" = ").append(column.getValue());
        // A comma follows each value while any column remains, even an unset one, so "(A = 1," can
        // occur; the trailing comma is stripped below.
        if(colsEnum.hasMoreElements())
        {
          params.append(",");
        }
      }
    }

    sql = params.toString();
    // A bare "(" means no column had a value.
    if(!sql.equals("("))
    {
      int index = sql.lastIndexOf(",");
      if(index == (sql.length() - 1))
      {
        sql = sql.substring(0, sql.length()-1);
      }
      sqlBuff.append(sql+")");
    }

    String lastPath = MainPanel.escapeUnicodeSequence(getLastPath());
	sqlBuff.append(" TO FILE '"+lastPath+dataFile+"'");
    try
    {
      sql = sqlBuff.toString();
      pub.getDatabase().getDomainConnection().getContainer(sql);
    }
    catch(Exception e)
    {
      // Returns false after showing the error; ok does not check the result and closes the dialog
      // either way.
      new ErrorDialog(this.getFrame(), e);
      return false;
    }
    return true;
  }

  public boolean fileForSavePicked() {
    saveFile();
    // True when the user picked a file; a cancelled dialog leaves dataFile null.
    return dataFile != null;
  }

  public void saveFile()
  {
    String dir;
    String title = "Copy File";
    FileDialog fd = new FileDialog(getFrame(), "Save", FileDialog.SAVE);
    fd.setDirectory(getLastPath());
    fd.setFile(dataFile);
    fd.show();
    dataFile = fd.getFile();
    if(dataFile == null) { return; }
    dir = fd.getDirectory();
    // The chosen directory becomes the last path, which executeCopyFileSQL later puts in front of
    // the file name.
    setLastPath(dir);
    StringTokenizer tokens = new StringTokenizer(dataFile, ".");
    String file = tokens.nextToken();
    String fileName = file+".";
    if(tokens.hasMoreTokens())
    {
      fileName += tokens.nextToken();
    }

    fileLabel.setText(getLastPath()+dataFile);
  }

  public void newColumn()
  {
  }

  public void deleteColumn()
  {
  }
}
