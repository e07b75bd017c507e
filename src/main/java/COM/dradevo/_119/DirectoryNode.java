/*
 * Models the file system as a lazily expanded tree for browsing. getRoot picks the top node by
 * operating system: on Windows a virtual Drives node whose children are existing drive roots, on
 * NetWare SYS:, and elsewhere the separator root. A node lists its child directories once, sorts
 * them and caches them. A directory holding service.properties counts as a database and is shown
 * as a leaf. getSubDirectoriesTo walks down from a node and returns the chain of nodes matching
 * each level of a path.
 */
package COM.dradevo._119;

import com.objectspace.jgl.adapters.VectorArray;
import com.objectspace.jgl.algorithms.Sorting;
import com.objectspace.jgl.predicates.LessCollator;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class DirectoryNode {

	/**
	 * Null only for the Drives node, which the no-argument constructor creates with hasDrives set.
	 */
	File file;
	boolean hasDrives = false;
	Vector subDirectories;

	public static String DRIVES_ROOT_NAME = "Drives";

	public DirectoryNode(File file) {
		this.file = file;
	}

	public DirectoryNode() {
		hasDrives = true;
	}

	//------------------------------------------------
	public static DirectoryNode getRoot() {
		DirectoryNode result;
		String userDir = System.getProperty("user.dir");
		File rootFile = null;
		// Upper-cased so that the WIN and NETWARE checks ignore case.
		String os = System.getProperty("os.name").toUpperCase();

		if(os.indexOf("WIN") != -1) {
			result = new DirectoryNode();
		} else if(os.indexOf("NETWARE") != -1) {
			result = new DirectoryNode(new File("SYS:"));
		} else {
			result = new DirectoryNode(new File(System.getProperty("file.separator")));
		}

		return result;
	}


	//-------------------------------------------------
	public Vector getSubDirectoriesToUserDir() {
		return getSubDirectoriesTo(System.getProperty("user.dir"));
	}

	public Vector getSubDirectoriesTo(String pathName) {
		Vector subDirectories = new Vector();

		if(pathName == null)
			return subDirectories;

		String path = pathName;
		String fileName;

		// Slashes become the platform separator, and a trailing separator is added so that the
		// loop also reaches the last path component.
		path = path.replace("/".charAt(0), System.getProperty("file.separator").charAt(0));
		path += System.getProperty("file.separator");

		int start = 0;
		int end = path.indexOf(System.getProperty("file.separator"));

		// code to skip rootDirectory
		if(!hasDrives()) {
			// Under a plain root the first separator is the root itself, so matching starts at the
			// second. Example on Unix with /home/ann/: ends 5 and 9 give the prefixes /home and
			// /home/ann.
			end = path.indexOf(System.getProperty("file.separator"), end + 1);
		}

		DirectoryNode theElement = this;



		while(end != -1) {
			// full path prefix up to the current separator
			fileName = path.substring(0, end);
			for(Enumeration e = theElement.getSubDirectories().elements(); e.hasMoreElements();) {
				theElement = (DirectoryNode)e.nextElement();

				String name1;
				String name2 = "";
				// Compared case-insensitively against the full path, or for a drive against its
				// short name, so on Windows the prefix C: matches the C:\ node. A matched node is
				// added and becomes the node searched at the next level.
				if(fileName.toUpperCase().equals((theElement.isDrive() ? name1 = theElement.getShortName().toUpperCase() : (name1 = theElement.getFullName().toUpperCase())))) {
					subDirectories.addElement(theElement);
					break;
				}
			}
			end = path.indexOf(System.getProperty("file.separator"), end + 1);
		}
		return subDirectories;
	}


	//-------------------------------------------------

	public String getFullName() {
		return hasDrives ? DRIVES_ROOT_NAME : isDrive() ? (file.toString()) : (file.toString());
	}

	public String getDirectoryPath() {
		if(hasDrives)
			return null;
		return isDatabase() ? file.getParent() : getFullName();
	}

	public String getShortName() {
		if(isDrive()) {
			// A drive root such as C:\ is shown as its first two characters, C:.
			return file.toString().substring(0, 2);
		}

		String name = this.getFullName();
		// Otherwise the name after the last separator is used, e.g. /home/ann gives ann.
		int index = name.lastIndexOf(System.getProperty("file.separator"));
		if(index != -1) {
			name = name.substring(index + 1, name.length());
		}
		return name;
	}

	public Vector getSubDirectories() {
		if(subDirectories == null) {
			if(hasDrives) {
				subDirectories = getDrives();
			} else if(isDatabase()) {
				// A database gets a new empty Vector that is not cached.
				return new Vector();
			} else {

				subDirectories = new Vector();
				String children[] = file.list();

				if(children != null) {
					for(int i = 0; i < children.length; i++) {
						// Prefix with the parent path unless it is the root
						String name = "";
						if(!file.toString().equals("/")) {
							name = file.toString();
						}

						// Drive roots like C:\ already end with a separator, so C:\ plus temp
						// gives C:\temp; the root / is dropped from the prefix so that its
						// children become /home rather than //home.
						File newFile = isDrive() ? new File(name + children[i]) : new File(name + System.getProperty("file.separator") + children[i]);
						if(newFile.isDirectory()) {
							subDirectories.addElement(new DirectoryNode(newFile));
						}
					}
				}
				Sorting.sort(new VectorArray(subDirectories), new LessCollator());
			}
		}
		return subDirectories;
	}

	public boolean hasSubDirectories() {
		if(hasDrives)
			return true;
		else if(isDatabase()) {
			return false;
		}
		return this.getSubDirectories().size() > 0;
	}

	//-------------------------------------------------
	public Vector getDrives() {
		Vector result = new Vector();
		if(!hasDrives)
			return result;

		String definedDrives = Settings.getDrives();
		if(definedDrives == null) {
			// Without configured drive letters, c through z are probed, and each X:\ root that
			// exists becomes a child.
			definedDrives = "cdefghijklmnopqrstuvwxyz";
		}
		definedDrives = definedDrives.toUpperCase();

		for(int i = 0; i < definedDrives.length(); i++) {
			File file = new File(definedDrives.charAt(i) + ":" + '\\');
			if(file.exists()) {
				result.addElement(new DirectoryNode(file));
			}
		}
		return result;
	}

	//-------------------------------------------------

	public DirectoryNode getParent() {
		String name = this.getFullName();
		int index = name.lastIndexOf(System.getProperty("file.separator"));

		// A drive's parent is a new Drives node, and the Drives node itself has none.
		if(isDrive())
			return new DirectoryNode();
		if(hasDrives)
			return null;

		// Keep the separator when the parent is the root or a drive root, e.g. "/" or "C:\".
		if(index == 0 || (index > 0 && name.charAt(index - 1) == ':'))
			index++;
		// Example: /home/ann is cut at 5 to give /home; in C:\temp the index 2 follows ':', so it
		// moves to 3 and gives C:\.
		name = name.substring(0, index);
		return new DirectoryNode(new File(name));
	}


	//-------------------------------------------------

	public boolean isDrive() {
		if(file == null)
			return false;
		return (file.toString().indexOf(":") != -1) && (file.toString().length() == 3);
	}

	public boolean isDatabase() {
		if(file == null)
			return false;
		return new File(file, "service.properties").exists();
	}

	public boolean hasDrives() {
		return hasDrives;
	}

	public boolean isStandardDirectory() {
		return !hasDrives() && !isDatabase();
	}

	//-------------------------------------------------
	public String toString() {
		return getShortName();
	}
}
