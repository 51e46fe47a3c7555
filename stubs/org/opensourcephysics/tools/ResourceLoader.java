// Stand-in for the simulation framework's resource loader (see README, stubs/).
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;

/**
 * Finds resources, such as description pages, in folders on the class path.
 */
public class ResourceLoader {
  private static final ArrayList<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The resource of that name in the first search path that holds it, or null. */
  public static URL getResource(String name) {
    ClassLoader loader = ResourceLoader.class.getClassLoader();
    for (String path : searchPaths) {
      URL url = loader.getResource(path + "/" + name);
      if (url != null) return url;
    }
    return loader.getResource(name);
  }
}
