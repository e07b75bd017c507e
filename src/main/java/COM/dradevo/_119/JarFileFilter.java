package COM.dradevo._119;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Lets the jar file dialog show only .jar and .zip files, in any letter case.
 */
class JarFileFilter implements FilenameFilter {
  public boolean accept(File dir, String name) {
    String lower = name.toLowerCase();
    return lower.endsWith(".jar") || lower.endsWith(".zip");
  }
}
