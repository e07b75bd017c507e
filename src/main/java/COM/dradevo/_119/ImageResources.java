/*
 * Supplies the GIF images and icons that windows display, using two caching schemes. Static
 * methods returning ImageIcon load a resource once per process into a static field, which every
 * instance and caller then shares. Instance methods returning Image first record the requesting
 * component in a field and then call accessFileNamed. That method caches per instance by file name
 * and loads from class resources, or, when an applet is set, falls back to a URL built from
 * getImagePath. Each load blocks until the image is ready. centerOnScreen is a separate
 * window-placement helper.
 */
package COM.dradevo._119;

import com.inprise.jbcl.util.ImageLoader;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.Hashtable;

import javax.swing.ImageIcon;

/**
 * Called by windows to get images needed.
 */
public class ImageResources {

   /**
    * A non-null applet is the only thing that selects the applet loading route in accessFileNamed.
    */
   Applet applet;
   /**
    * Filled on the first getImagePath call and reused after that.
    */
   String imagePath;
   /**
    * The component passed to the latest instance getter; accessFileNamed and both loaders read it
    * for loading and waiting.
    */
   Component component;
   /**
    * Per-instance cache from file name to loaded Image; no entry is ever removed.
    */
   Hashtable accessed = new Hashtable();
   /**
    * Static icon caches: each starts null, is set on its first getter call and is then reused by
    * all callers for the life of the class.
    */
   static ImageIcon largeAliasIcon;
   static ImageIcon largeCheckIcon;
   static ImageIcon largeDatabaseIcon;
   static ImageIcon largeStoredStatementIcon;
   static ImageIcon largeKeyIcon;
   static ImageIcon largeIndexIcon;
   static ImageIcon largePublicationIcon;
   static ImageIcon largeTableIcon;
   static ImageIcon largeViewIcon;
   static ImageIcon largeJarFileIcon;
   static ImageIcon largeSchemaIcon;
   static ImageIcon largeTriggerIcon;
   static ImageIcon smallDatabaseIcon;
   static ImageIcon plusIcon;
   static ImageIcon minusIcon;
   static ImageIcon stopIcon;
   static ImageIcon inspectIcon;
   static ImageIcon scriptIcon;
   static ImageIcon loadIcon;
   static ImageIcon loadIntervalIcon;
   static ImageIcon saveDataIcon;
   static ImageIcon executeIcon;

   public ImageResources(Applet applet) {
      this.applet = applet;
   }

   public ImageResources() {}

   public void setApplet(Applet applet) {
      this.applet = applet;
   }

   /**
    * Every instance getter follows this order: the component is stored before accessFileNamed
    * runs, because both the load and the wait read that field.
    */
   public Image getDatabase(Component component) {
      this.component = component;
      return accessFileNamed("database.gif");
   }

   /**
    * Chooses an icon by the object's runtime type, and the first matching check wins. Tables and
    * the table groupings get the table icon, view groups get the view icon and publications the
    * publication icon. Anything else, including null because instanceof is false for null, gets
    * the database icon.
    */
   public static ImageIcon getLargeIcon(DbObject object, Component component) {
                if (object instanceof Database) {
                   return getLargeDatabase(component);
                }
                if (object instanceof Table) {
                   return getLargeTable(component);
                }
                if (object instanceof TablesNode) {
                   return getLargeTable(component);
                }
                if (object instanceof PubTable) {
                   return getLargeTable(component);
                }
                if (object instanceof TablesGroup) {
                   return getLargeTable(component);
                }
                if (object instanceof ViewsGroup) {
                   return getLargeView(component);
                }
                if (object instanceof Publication) {
                   return getLargePublication(component);
                }
                return getLargeDatabase(component);
   }

   public static ImageIcon getLargeAlias(Component component) {
      // Lazy load: the component passed on the first call decides which class's resources are
      // searched, and later calls ignore their argument.
      if (largeAliasIcon == null) {
         largeAliasIcon = getImageIcon("largeAlias.gif", component);
      }
      return largeAliasIcon;
   }

   public static ImageIcon getLargeDatabase(Component component) {
      if (largeDatabaseIcon == null) {
         largeDatabaseIcon = getImageIcon("menuDatabase.GIF", component);
      }
      return largeDatabaseIcon;
   }

   public static ImageIcon getLargeTable(Component component) {
      if (largeTableIcon == null) {
         largeTableIcon = getImageIcon("largeTable.gif", component);
      }
      return largeTableIcon;
   }

   public static ImageIcon getLargeView(Component component) {
      if (largeViewIcon == null) {
         largeViewIcon = getImageIcon("largeView.gif", component);
      }
      return largeViewIcon;
   }

   public static ImageIcon getLargeStoredStatement(Component component) {
      if (largeStoredStatementIcon == null) {
         largeStoredStatementIcon = getImageIcon("largeStoredStatement.gif", component);
      }
      return largeStoredStatementIcon;
   }

   public static ImageIcon getLargeJarFile(Component component) {
      if (largeJarFileIcon == null) {
         largeJarFileIcon = getImageIcon("largeJarFile.gif", component);
      }
      return largeJarFileIcon;
   }

   public static ImageIcon getLargeSchema(Component component) {
      if (largeSchemaIcon == null) {
         largeSchemaIcon = getImageIcon("largeSchema.gif", component);
      }
      return largeSchemaIcon;
   }

   public static ImageIcon getLargeTrigger(Component component) {
      if (largeTriggerIcon == null) {
         largeTriggerIcon = getImageIcon("largeTrigger.gif", component);
      }
      return largeTriggerIcon;
   }

   public static ImageIcon getLargePublication(Component component) {
      if (largePublicationIcon == null) {
         largePublicationIcon = getImageIcon("largePublication.gif", component);
      }
      return largePublicationIcon;
   }

   public static ImageIcon getLargeIndex(Component component) {
      if (largeIndexIcon == null) {
         largeIndexIcon = getImageIcon("largeIndex.gif", component);
      }
      return largeIndexIcon;
   }

   public static ImageIcon getLargeKey(Component component) {
      if (largeKeyIcon == null) {
         largeKeyIcon = getImageIcon("largeKey.gif", component);
      }
      return largeKeyIcon;
   }

   public static ImageIcon getLargeCheck(Component component) {
      if (largeCheckIcon == null) {
         largeCheckIcon = getImageIcon("largeCheck.gif", component);
      }
      return largeCheckIcon;
   }

   public static ImageIcon getLoad(Component component) {
      if (loadIcon == null) {
         loadIcon = getImageIcon("load.gif", component);
      }
      return loadIcon;
   }

   public static ImageIcon getLoadInterval(Component component) {
      if (loadIntervalIcon == null) {
         loadIntervalIcon = getImageIcon("loadInterval.gif", component);
      }
      return loadIntervalIcon;
   }

   public static ImageIcon getSaveData(Component component) {
      if (saveDataIcon == null) {
         saveDataIcon = getImageIcon("saveData.gif", component);
      }
      return saveDataIcon;
   }

   public static ImageIcon getPlus(Component component) {
      if (plusIcon == null) {
         plusIcon = getImageIcon("plus.gif", component);
      }
      return plusIcon;
   }

   /**
    * Loads the same file as getDatabase and getSysVisualIcon, but into the static cache rather
    * than an instance's table, so the image can be held twice.
    */
   public static ImageIcon getSmallDatabase(Component component) {
      if (smallDatabaseIcon == null) {
         smallDatabaseIcon = getImageIcon("database.gif", component);
      }
      return smallDatabaseIcon;
   }

   public static ImageIcon getMinus(Component component) {
      if (minusIcon == null) {
         minusIcon = getImageIcon("minus.gif", component);
      }
      return minusIcon;
   }

   public static ImageIcon getStop(Component component) {
      if (stopIcon == null) {
         stopIcon = getImageIcon("stop.gif", component);
      }
      return stopIcon;
   }

   public static ImageIcon getInspect(Component component) {
      if (inspectIcon == null) {
         inspectIcon = getImageIcon("inspect.gif", component);
      }
      return inspectIcon;
   }

   public static ImageIcon getScript(Component component) {
      if (scriptIcon == null) {
         scriptIcon = getImageIcon("script.gif", component);
      }
      return scriptIcon;
   }

   /**
    * Looks up the name as a resource relative to the component's class, blocks until loading
    * finishes and then wraps the image. It caches nothing itself, so callers store the result. A
    * null component throws NullPointerException at getClass.
    */
   public static ImageIcon getImageIcon(String name, Component component) {
      Image icon = ImageLoader.loadFromResource(name, component, component.getClass());
      ImageLoader.waitForImage(component, icon);
      return new ImageIcon(icon);
   }

   public Image getCheck(Component component) {
      this.component = component;
      return accessFileNamed("check.gif");
   }

   public Image getClear(Component component) {
      this.component = component;
      return accessFileNamed("clear.gif");
   }

   /**
    * Shares the computer.gif cache key with getComputer, so whichever runs first loads the image
    * and the other reuses it.
    */
   public Image getSystem(Component component) {
      this.component = component;
      return accessFileNamed("computer.gif");
   }

   public Image getPublication(Component component) {
      this.component = component;
      return accessFileNamed("publication.GIF");
   }

   public Image getTable(Component component) {
      this.component = component;
      return accessFileNamed("table.gif");
   }

   public Image getView(Component component) {
      this.component = component;
      return accessFileNamed("view.GIF");
   }

   public Image getStoredStatement(Component component) {
      this.component = component;
      return accessFileNamed("storedStatement.gif");
   }

   public Image getJarFile(Component component) {
      this.component = component;
      return accessFileNamed("jarFile.gif");
   }

   public Image getSchema(Component component) {
      this.component = component;
      return accessFileNamed("schema.gif");
   }

   public Image getTrigger(Component component) {
      this.component = component;
      return accessFileNamed("trigger.gif");
   }

   public Image getSave(Component component) {
      this.component = component;
      return accessFileNamed("save.GIF");
   }

   public Image getUndo(Component component) {
      this.component = component;
      return accessFileNamed("undo.GIF");
   }

   public Image getDelete(Component component) {
      this.component = component;
      return accessFileNamed("delete.GIF");
   }

   public Image getMenuDatabase(Component component) {
      this.component = component;
      return accessFileNamed("menuDatabase.GIF");
   }

   public Image getIndex(Component component) {
      this.component = component;
      return accessFileNamed("index.GIF");
   }

   public Image getKey(Component component) {
      this.component = component;
      return accessFileNamed("key.gif");
   }

   /**
    * Same file and cache key as getIndex, so after the first load both return the same Image
    * object.
    */
   public Image getNewIndex(Component component) {
      this.component = component;
      return accessFileNamed("index.GIF");
   }

   public Image getPrimaryKey(Component component) {
      this.component = component;
      return accessFileNamed("primaryKey.gif");
   }

   public Image getUniqueKey(Component component) {
      this.component = component;
      return accessFileNamed("uniqueKey.gif");
   }

   public Image getForeignKey(Component component) {
      this.component = component;
      return accessFileNamed("foreignKey.gif");
   }

   public Image getUserDefinedIndex(Component component) {
      // Delegates to getIndex, which records the component, so both user-defined index getters
      // return the index image.
      return getIndex(component);
   }

   public Image getUserDefinedUniqueIndex(Component component) {
      return getIndex(component);
   }

   public Image getBack(Component component) {
      this.component = component;
      return accessFileNamed("back.gif");
   }

   static ImageIcon autoTextIcon;
   public static ImageIcon getAutoText(Component component) {
      if (autoTextIcon == null) {
         autoTextIcon = getImageIcon("autoText.gif", component);
      }
      return autoTextIcon;
   }

   public Image getForward(Component component) {
      this.component = component;
      return accessFileNamed("forward.gif");
   }

   public Image getFolder(Component component) {
      this.component = component;
      return accessFileNamed("folder.gif");
   }

   public Image getFolderOpen(Component component) {
      this.component = component;
      return accessFileNamed("folderOpen.gif");
   }

   public Image getComputer(Component component) {
      this.component = component;
      return accessFileNamed("computer.gif");
   }

   public Image getCloudscapeLogo(Component component) {
      this.component = component;
      return accessFileNamed("CSLOGO.GIF");
   }

   public static ImageIcon getExecute(Component component) {
      if (executeIcon == null) {
         executeIcon = getImageIcon("execute.gif", component);
      }
      return executeIcon;
   }

   public Image getSplashScreen(Component component) {
      this.component = component;
      return accessFileNamed("splashScreen.GIF");
   }

   public Image getCloudscapeLogoIcon(Component component) {
      this.component = component;
      return accessFileNamed("cloud16.GIF");
   }

   public Image getAlias(Component component) {
      this.component = component;
      return accessFileNamed("alias.gif");
   }

   public Image getSysVisualIcon(Component component) {
      // Shares the database.gif cache key with getDatabase.
      this.component = component;
      return accessFileNamed("database.gif");
   }
   
   /**
    * Cache hit returns at once. On a miss the image is loaded by the applet or local route, waited
    * on, then cached. A null image is returned without being cached.
    */
   public Image accessFileNamed(String fileName) {
      // Keys are exact file names, so names that differ only in case are separate entries.
      Image image = (Image)accessed.get(fileName);
      if (image != null) {
         return image;
      }
      
      // accessForApplet is reached only when an applet is set, which getImagePath's fallback to
      // the applet's code base depends on.
      if (applet != null) {
         image = accessForApplet(fileName);
      }
      else {
         image = accessForLocal(fileName);
      }
      if (image != null) {
         // Waits on the component recorded by the calling getter, so a cached image is fully
         // loaded before anyone receives it.
         ImageLoader.waitForImage(component, image);
         accessed.put(fileName,image);
      }
      return image;
   }

   public Image accessForLocal(String fileName) {
      // Resolves resources against this class rather than the component's class, unlike
      // getImageIcon.
      return ImageLoader.loadFromResource(fileName, component, getClass());
   }

   public Image accessForApplet(String fileName) {
      Image image = null;
      try {
         // Class resources are tried first; the URL load runs only when that returns null.
         image = ImageLoader.loadFromResource(fileName, component, getClass());
         if (image == null) {         
            // The base and the file name are joined with nothing in between, so a base without a
            // trailing slash runs into the name.
            image = ImageLoader.load(new java.net.URL(getImagePath() + fileName),component);
         }
      }
      catch(Exception e) {
         // Failures such as a malformed URL are printed, and the method returns whatever image it
         // had, possibly null.
         e.printStackTrace();
      }
      return image;
   }
   
   public String getImagePath() {
      // Resolved once and kept: the system property wins and the applet's code base is the
      // fallback. A later setApplet does not change a path that has already been computed.
      if (imagePath == null) {
         imagePath = System.getProperty("SysVisual.imageBase");
         if (imagePath == null) {
            imagePath = getAppletPath(applet);
         }
      }
      return imagePath;
   }

   public static String getAppletPath(Applet applet) {
      // A null applet throws NullPointerException here.
      String appletPath = applet.getCodeBase().toExternalForm();
      return appletPath;
   }
   
   public static void centerOnScreen(Component component) {
      // Example: a 1024 by 768 screen and a 400 by 300 component give location (312, 234). A
      // component larger than the screen gets negative coordinates, and an unsized component has
      // its corner placed at the screen's center.
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension size = component.getSize();
      component.setLocation((screenSize.width - size.width)/2,(screenSize.height - size.height)/2);
   }
}
