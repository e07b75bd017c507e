/*
 * A menu receiver with four commands for new, open, save and save-as of files.
 */
package COM.dradevo._119;

public interface FileCommands extends MenuReceiver {
   public void fileNew();
   public void fileOpen();
   public void fileSave();
   public void fileSaveAs();
}
