// Stand-in for the simulation framework's runtime settings (see README, stubs/).
package org.opensourcephysics.display;

public class OSPRuntime {
  /** True once the program runs inside an applet host; closing a window then ends no program. */
  public static boolean appletMode = false;
}
