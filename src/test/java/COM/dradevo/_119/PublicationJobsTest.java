package COM.dradevo._119;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;
import java.util.function.Function;
import java.util.jar.JarOutputStream;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

// The publication jobs (P1-P10; P4, the copy file, is in ReplicationJobsTest) on a source database,
// driven through MainPanel, the publication popups and editors: each item is published, shown in
// the tree with the publication's DDL in its SQL tab, then un-published. Delete confirmations are
// answered Yes; an error dialog fails the test.
public class PublicationJobsTest {
  static MainPanel main;
  static Database db;
  static Vector errors = new Vector();
  static File dir;

  @BeforeClass
  public static void openSourceDatabase() throws Exception {
    dir = Files.createTempDirectory("pubjobs").toFile();
    File jar = new File(dir, "lib.jar");
    new JarOutputStream(new FileOutputStream(jar)).close();
    Class.forName("COM.cloudscape.core.JDBCDriver");
    Connection c = DriverManager.getConnection("jdbc:cloudscape:" + new File(dir, "src") + ";createSource=true", "", "");
    Statement sql = c.createStatement();
    sql.execute("CREATE TABLE DEPT (ID INT PRIMARY KEY, NAME VARCHAR(20))");
    sql.execute("CREATE TABLE EMP (ID INT PRIMARY KEY, DEPT INT CONSTRAINT EFK REFERENCES DEPT, SAL INT, NOTE VARCHAR(9))");
    sql.execute("CREATE INDEX ESAL ON EMP (SAL)");
    sql.execute("INSERT INTO DEPT VALUES (1, 'one')");
    sql.execute("INSERT INTO EMP VALUES (10, 1, 50, 'x'), (11, 1, 150, 'y'), (12, 1, 250, 'z')");
    sql.execute("CREATE VIEW RICH AS SELECT ID FROM EMP WHERE SAL > 200");
    c.prepareStatement("CREATE STATEMENT BYID AS SELECT * FROM EMP WHERE ID = ?").execute();
    c.prepareStatement("CREATE METHOD ALIAS ABS FOR java.lang.Math.abs").execute();
    sql.execute("CALL SQLJ.INSTALL_JAR('" + jar.toURI() + "', 'APP.LIB', 0)");
    main = new MainPanel();
    main.openDatabase(new File(dir, "src").getPath());
    db = (Database)main.databases.elementAt(0);
    main.treeControl1.expand(main.locationFor(db.getPublicationsGroup()));
    DatabaseObjectJobsTest.answerDialogs(errors);
  }

  static String text(Container c) {
    return DatabaseObjectJobsTest.text(c);
  }

  @After
  public void noErrors() {
    String shown = errors.toString();
    errors.clear();
    assertEquals("[]", shown);
  }

  static void select(DbObject d) {
    main.treeControl1.setSubfocus(main.locationFor(d));
  }

  static Table table(String name) {
    for (Object t : db.getTables())
      if (((Table)t).getName().equals(name)) return (Table)t;
    return null;
  }

  // The rows of one of the program's catalog queries, values joined by "," and rows ended by ";".
  static String catalog(String key, String... params) {
    String s = "";
    for (Enumeration e = db.getDomainConnection().getContainerInternal(key, params).getRows(); e.hasMoreElements();) {
      Object[] row = ((ResultRow)e.nextElement()).getRowObjects();
      for (int i = 0; i < row.length; i++) s += row[i] + (i == row.length - 1 ? ";" : ",");
    }
    return s;
  }

  static String publicationSql(Publication pub) {
    select(pub);
    return main.tabbedPublicationPanel.statementsEditPanel.jTA_statements.getText();
  }

  static void type(JTable grid, int row, String column, String text) {
    assertTrue(grid.editCellAt(row, grid.getColumnModel().getColumnIndex(column)));
    Component editor = grid.getEditorComponent();
    if (editor instanceof JComboBox) ((JComboBox)editor).setSelectedItem(text);
    else ((JTextField)editor).setText(text);
    if (grid.isEditing()) grid.getCellEditor().stopCellEditing();
  }

  static PublicationPopupMenu popup(Publication pub) {
    select(pub);
    PublicationPopupMenu menu = (PublicationPopupMenu)pub.getMenu();
    menu.setMenuReceiver(main);
    return menu;
  }

  // New Parameter on the shown publication's Parameters tab, typed into grid row row.
  static void newParameter(int row, String name, String type) {
    ParametersEditPanel edit = main.tabbedPublicationPanel.publicationEditPanel;
    edit.buttonNewParameter.doClick();
    type(edit.columnsPanel.jTable_columns, row, "Name", name);
    type(edit.columnsPanel.jTable_columns, row, "Type", type);
  }

  // "-" on the shown publication's Parameters tab, with grid row row selected.
  static void deleteParameter(int row) {
    ParametersEditPanel edit = main.tabbedPublicationPanel.publicationEditPanel;
    edit.columnsPanel.jTable_columns.setRowSelectionInterval(row, row);
    edit.buttonDeleteParameter.doClick();
  }

  // New > Publication of the Publications group.
  static Publication clickNewPublication() {
    select(db.getPublicationsGroup());
    PublicationGroupPanel menu = (PublicationGroupPanel)db.getPublicationsGroup().getMenu();
    menu.setMenuReceiver(main);
    menu.newPublicationMenu.doClick();
    return main.selectedPublication;
  }

  // P1: New > Publication, one parameter MINSAL, OK.
  static Publication newPublication() {
    Publication pub = clickNewPublication();
    newParameter(0, "MINSAL", "INTEGER");
    assertTrue(main.tabbedPublicationPanel.ok());
    return pub;
  }

  // P5: New > Table of the publication's popup: EMP without NOTE, rows where SAL > ?MINSAL.
  static PubTable publishEmp(Publication pub) {
    popup(pub).newTableMenu.doClick();
    PubTable pubTable = main.selectedPublicationTable;
    PubTablePanel panel = main.tabbedPubTablePanel.pubTableEditPanel;
    panel.domainsComboBox.setSelectedItem(table("EMP"));
    panel.columnsIncludedTable.setValueAt(Boolean.FALSE, 3, 1);
    panel.whereTextArea.setText("SAL > ?MINSAL");
    assertTrue(main.tabbedPubTablePanel.ok());
    return pubTable;
  }

  @Test(timeout = 60000)
  public void createPublicationWithParameter() throws Exception {
    Publication pub = newPublication();
    assertTrue(catalog("PublicationByPublicationNameAndSchemaName", pub.getName(), "APP").startsWith(pub.getId() + ","));
    assertTrue(catalog("PubParamsByPublicationId", pub.getId()).startsWith("1,MINSAL,"));
    assertNotNull(main.locationFor(pub));
    String ddl = publicationSql(pub);
    assertTrue(ddl, ddl.startsWith("CREATE PUBLICATION " + pub.getDelimitedNameWithSchema() + "\n   (\n      MINSAL INTEGER"));
  }

  // P2: a parameter added to a saved publication goes with ADD PARAMETER, and a saved parameter deleted in the
  // parameters grid with DROP PARAMETER; Cancel after the delete shows it again, still saved.
  @Test(timeout = 60000)
  public void addAndDeleteParametersOfASavedPublication() throws Exception {
    Publication pub = newPublication();
    newParameter(1, "MAXSAL", "INTEGER");
    assertTrue(main.tabbedPublicationPanel.ok());
    assertTrue(catalog("PubParamsByPublicationId", pub.getId()).contains(";2,MAXSAL,"));
    deleteParameter(0);
    main.tabbedPublicationPanel.cancel();
    assertEquals(2, main.tabbedPublicationPanel.publicationEditPanel.columnsPanel.jTable_columns.getRowCount());
    assertTrue(((Column)pub.getParameters().elementAt(0)).isSaved());
    deleteParameter(0);
    assertTrue(main.tabbedPublicationPanel.ok());
    assertTrue(catalog("PubParamsByPublicationId", pub.getId()).startsWith("2,MAXSAL,"));
    assertEquals(1, pub.getParameters().size());
  }

  // Cancel on a new publication removes it without a Save changes? prompt.
  @Test(timeout = 60000)
  public void cancelOnANewPublicationRemovesIt() {
    Publication pub = clickNewPublication();
    main.tabbedPublicationPanel.cancel();
    assertNull(main.imagePairs.get(pub));
    assertTrue(main.selectedDomain != pub);
  }

  // With another database opened and selected last, a publication picked in the first one's tree saves in its own.
  @Test(timeout = 60000)
  public void publicationSavesInItsOwnDatabaseWithAnotherOpen() throws Exception {
    Publication pub = newPublication();
    DriverManager.getConnection("jdbc:cloudscape:memory:otherdb;create=true").close();
    main.openDatabase("memory:otherdb");
    Database other = main.selectedDatabase;
    select(pub);
    newParameter(1, "MAXSAL", "INTEGER");
    boolean saved = main.tabbedPublicationPanel.ok();
    select(other);
    main.closeDatabase();
    assertTrue(errors.toString(), saved);
  }

  // The publication named, as it loads once the database is closed and reopened.
  static Publication reopened(String name) {
    select(db);
    main.closeDatabase();
    main.openDatabase(new File(dir, "src").getPath());
    db = (Database)main.databases.elementAt(0);
    main.treeControl1.expand(main.locationFor(db.getPublicationsGroup()));
    for (Object p : db.getPublications())
      if (((Publication)p).getName().equals(name)) return (Publication)p;
    throw new AssertionError(name + " missing");
  }

  // A saved publication's parameters load again once the database is closed and reopened.
  @Test(timeout = 60000)
  public void parametersLoadAfterReopen() {
    Column c = (Column)reopened(newPublication().getName()).getParameters().elementAt(0);
    assertEquals("MINSAL INTEGER", c.getName() + " " + c.getType());
  }

  // P2: a parameter added after a DROP PARAMETER gets a number of its own, so it keeps its type after reopening.
  @Test(timeout = 60000)
  public void parameterAddedAfterADropKeepsItsType() {
    Publication pub = newPublication();
    newParameter(1, "HIRED", "DATE");
    assertTrue(main.tabbedPublicationPanel.ok());
    deleteParameter(0);
    assertTrue(main.tabbedPublicationPanel.ok());
    newParameter(1, "MAXSAL", "INTEGER");
    assertTrue(main.tabbedPublicationPanel.ok());
    Column c = (Column)reopened(pub.getName()).getParameters().elementAt(1);
    assertEquals("MAXSAL INTEGER", c.getName() + " " + c.getType());
  }

  // P2: a parameter name given twice is refused with the database's error, and nothing is written.
  @Test(timeout = 60000)
  public void parameterNameGivenTwiceIsRefused() throws Exception {
    Publication pub = newPublication();
    newParameter(1, "MINSAL", "INTEGER");
    main.tabbedPublicationPanel.ok();
    FrameJobsTest.waitFor(() -> !errors.isEmpty());
    assertTrue(errors.toString(), errors.toString().contains("'MINSAL' appears more than once"));
    errors.clear();
    main.tabbedPublicationPanel.cancel();
    assertTrue(catalog("PubParamsByPublicationId", pub.getId()).matches("1,MINSAL,[^;]*;"));
  }

  // P1/P2: the Items tab publishes the ticked objects and, after a change, drops the unticked one.
  @Test(timeout = 60000)
  public void itemsTabPublishesAndDropsItems() throws Exception {
    Publication pub = newPublication();
    select(pub);
    DomainTable items = main.tabbedPublicationPanel.pubItemsEditPanel.itemsTable;
    for (int row = 0; row < items.getRowCount(); row++)
      if (!items.getValueAt(row, 1).equals("Table")) items.setValueAt(Boolean.TRUE, row, 2);
    assertTrue(main.tabbedPublicationPanel.ok());
    assertEquals(((View)db.getViews().elementAt(0)).getId() + ";", catalog("PubViewsByPublicationId", pub.getId()));
    assertTrue(catalog("PubStoredStatementsByPublicationId", pub.getId()).matches("[^;]+;"));
    assertTrue(publicationSql(pub).contains("\n   ADD VIEW RICH\n   ADD STATEMENT BYID\n   ADD JAR FILE LIB\n   ADD METHOD ALIAS ABS"));
    for (int row = 0; row < items.getRowCount(); row++)
      if (items.getValueAt(row, 0).equals("RICH")) items.setValueAt(Boolean.FALSE, row, 2);
    assertTrue(main.tabbedPublicationPanel.ok());
    assertEquals("", catalog("PubViewsByPublicationId", pub.getId()));
    assertTrue(catalog("PubJarFilesByPublicationId", pub.getId()).matches("[^;]+;"));
  }

  @Test(timeout = 60000)
  public void publishTableWithWhereOnParameterThenUnpublish() throws Exception {
    Publication pub = newPublication();
    PubTable pubTable = publishEmp(pub);
    String emp = table("EMP").getId();
    assertEquals(emp + ",SAL > ?MINSAL;", catalog("PubTablesByPublicationId", pub.getId()));
    assertEquals("1;2;3;", catalog("PubColumnsByPublicationIdAndTableId", emp, pub.getId()));
    assertNotNull(main.locationFor(pubTable));
    assertTrue(publicationSql(pub).contains("\n   ADD TABLE EMP(ID, DEPT, SAL)\n      WHERE (SAL > ?MINSAL)"));
    select(pubTable);
    main.tabbedPubTablePanel.toolBarDelete();
    assertEquals("", catalog("PubTablesByPublicationId", pub.getId()));
    assertNull(main.imagePairs.get(pubTable));
  }

  // New > Foreign Key of the publication table's Keys group, OK.
  static PubForeignKey publishForeignKey(PubTable pubTable) {
    select(pubTable.getKeysGroup());
    PubItemPopupMenu keysMenu = (PubItemPopupMenu)pubTable.getKeysGroup().getMenu();
    keysMenu.setMenuReceiver(main);
    keysMenu.newItemMenu.doClick();
    PubForeignKey key = main.selectedPublicationForeignKey;
    assertTrue(main.tabbedPubForeignKeyPanel.ok());
    return key;
  }

  // P6: New > Index of the table's Indexes group, New > Foreign Key of its Keys group; then both go.
  @Test(timeout = 60000)
  public void publishIndexAndForeignKeyThenUnpublish() throws Exception {
    Publication pub = newPublication();
    PubTable pubTable = publishEmp(pub);
    String emp = table("EMP").getId();
    main.treeControl1.expand(main.locationFor(pubTable));
    select(pubTable.getIndexesGroup());
    PubIndexPopupMenu indexMenu = (PubIndexPopupMenu)pubTable.getIndexesGroup().getMenu();
    indexMenu.setMenuReceiver(main);
    indexMenu.newIndexMenu.doClick();
    PubIndex index = main.selectedPublicationIndex;
    assertTrue(main.tabbedPubIndexPanel.ok());
    PubForeignKey key = publishForeignKey(pubTable);
    assertEquals("true,ESAL;", catalog("PubIndexesByPublicationIdAndTableId", pub.getId(), emp));
    assertEquals("EFK;", catalog("PubForeignKeysByPublicationIdAndTableId", pub.getId(), emp));
    assertNotNull(main.locationFor(index));
    assertNotNull(main.locationFor(key));
    assertTrue(publicationSql(pub).contains("WHERE (SAL > ?MINSAL)\n      ADD INDEX ESAL\n      ADD FOREIGN KEY EFK"));
    select(index);
    main.tabbedPubIndexPanel.toolBarDelete();
    select(key);
    PubItemPopupMenu keyMenu = (PubItemPopupMenu)key.getMenu();
    keyMenu.setMenuReceiver(main);
    keyMenu.menuDelete.doClick();
    assertEquals("", catalog("PubIndexesByPublicationIdAndTableId", pub.getId(), emp)
      + catalog("PubForeignKeysByPublicationIdAndTableId", pub.getId(), emp));
    assertNull(main.imagePairs.get(index));
    assertNull(main.imagePairs.get(key));
  }

  // Delete in a publication table's Keys group, with the primary key selected too, drops the foreign key alone.
  @Test(timeout = 60000)
  public void deleteInTheKeysGroupLeavesThePrimaryKey() {
    Publication pub = newPublication();
    PubTable pubTable = publishEmp(pub);
    main.treeControl1.expand(main.locationFor(pubTable));
    publishForeignKey(pubTable);
    select(pubTable.getKeysGroup());
    DomainTable list = main.tabbedPubKeysPanel.domainsEditPanel.domainsTable;
    assertEquals(2, list.getRowCount());
    for (int row = 0; row < 2; row++) list.setRowSelected(row, true);
    main.tabbedPubKeysPanel.toolBarDelete();
    assertEquals("", catalog("PubForeignKeysByPublicationIdAndTableId", pub.getId(), table("EMP").getId()));
    assertEquals(1, list.getRowCount());
  }

  // New > <item> of the publication's popup, OK in the item's editor, Delete on its toolbar.
  static void publishThenUnpublish(Function<PublicationPopupMenu, JMenuItem> newItem, String catalogKey, String clause) {
    Publication pub = newPublication();
    newItem.apply(popup(pub)).doClick();
    PublicationItem item = (PublicationItem)main.selectedDomain;
    TabbedEditPanel editor = (TabbedEditPanel)main.getVisible();
    assertTrue(editor.ok());
    assertTrue(catalog(catalogKey, pub.getId()).matches("[^;]+;"));
    assertNotNull(main.locationFor(item));
    assertTrue(publicationSql(pub).contains(clause + "\n\nDROP PUBLICATION"));
    select(item);
    editor.toolBarDelete();
    assertEquals("", catalog(catalogKey, pub.getId()));
    assertNull(main.imagePairs.get(item));
  }

  @Test(timeout = 60000)
  public void publishViewThenUnpublish() {
    publishThenUnpublish(m -> m.newViewMenu, "PubViewsByPublicationId", "\n   ADD VIEW RICH");
  }

  @Test(timeout = 60000)
  public void publishAliasThenUnpublish() {
    publishThenUnpublish(m -> m.newAliasMenu, "PubMethodAliasesByPublicationId", "\n   ADD METHOD ALIAS ABS");
  }

  @Test(timeout = 60000)
  public void publishJarFileThenUnpublish() {
    publishThenUnpublish(m -> m.newJarFileMenu, "PubJarFilesByPublicationId", "\n   ADD JAR FILE LIB");
  }

  @Test(timeout = 60000)
  public void publishStoredStatementThenUnpublish() {
    publishThenUnpublish(m -> m.newStoredStatementMenu, "PubStoredStatementsByPublicationId", "\n   ADD STATEMENT BYID");
  }

  // P3: Delete on the toolbar of the Publications list.
  @Test(timeout = 60000)
  public void deletePublication() {
    Publication pub = newPublication();
    select(db.getPublicationsGroup());
    DomainTable list = main.tabbedPubsPanel.domainsEditPanel.domainsTable;
    list.setRowSelected(list.getDomains().indexOf(pub), true);
    main.tabbedPubsPanel.toolBarDelete();
    assertEquals("", catalog("PublicationByPublicationNameAndSchemaName", pub.getName(), pub.getSchemaName()));
    assertNull(main.imagePairs.get(pub));
  }
}
