// Stand-in for JBCL's ImageLoader: loads images from a URL or a class-relative resource and waits for them.
package com.inprise.jbcl.util;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

public class ImageLoader {
  public static Image load(URL url, Component c) { return Toolkit.getDefaultToolkit().createImage(url); }

  /** Null when base has no resource of that name. */
  public static Image loadFromResource(String name, Component c, Class base) {
    URL url = base.getResource(name);
    return url == null ? null : load(url, c);
  }

  public static void waitForImage(Component c, Image image) {
    if (image == null) return;
    MediaTracker t = new MediaTracker(c);
    t.addImage(image, 0);
    try {
      t.waitForID(0);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
