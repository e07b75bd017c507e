package COM.dradevo._119;

import java.io.File;
import java.util.Vector;

/** Tells which optional features and plugins are present in the product.
    
    @see Settings#hasSynchronization
  
  */
public class PluginRegistry {

    /**
     * Filled on the first call and never rebuilt, so a failed scan leaves this list empty for
     * good.
     */
    static Vector pluginNames;
    
    public static Vector getPluginNames() {
	// Later calls return this same Vector, so changes made by a caller are seen by every other
	// caller.
	if (pluginNames != null) return pluginNames;

	pluginNames = new Vector();

	try {
	    

	    /* Find the location that jbmsPlugins.Plugins was loaded
	       from and list the entries of the 'jbmsPlugins' folder
	       found there. */
	    
	    Class ref = Class.forName("jbmsPlugins.Plugins");
	    String mainClassRef = ref.getResource("Plugins.class").toString();
	    String TEXT_BEFORE = ":";
	    String TEXT_AFTER = "+";
	    // Takes the text after the last ':' and stops one character before the first '+'. If there
	    // is no '+', endIndex is -2 and substring throws, so the list stays empty.
	    int startIndex = mainClassRef.lastIndexOf(TEXT_BEFORE) + TEXT_BEFORE.length();
	    int endIndex = mainClassRef.indexOf(TEXT_AFTER) - 1;
	    String mainJarLocation = mainClassRef.substring(
	     startIndex, endIndex);
	    
	    String JBMS_JAR = "jbmsPlugins";
            mainJarLocation += "/" + JBMS_JAR;
    
	    File mainFile = new File(mainJarLocation);
	    
	    // list() returns null when the folder is missing. The loop then throws and the catch
	    // leaves the list empty.
	    String[] list = mainFile.list();
	    for (int i=0; i< list.length; i++) {
		pluginNames.addElement(list[i]);
	    }

	} catch (Exception e) {
	    e.printStackTrace();
	}
	
	return pluginNames;

    }

    /** determine whether this product has replication. */
    public static boolean hasReplicationCode() {
	return Settings.hasSynchronization();
    }

    /** determine whether the named plugin class can be loaded.
     * Returns false only if the class is not found.
     *
     * */
    public static boolean hasPlugin(String name) {
	try {
	    // Any other Exception is printed and the plugin still counts as present.
	    Class.forName(name);
	} catch (ClassNotFoundException cnf) {
	    return false;
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return true;
    }
    
}
