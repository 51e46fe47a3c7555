// Stand-in for the simulation framework's link to an external application (see README, stubs/).
package org.colos.ejs.external;

/**
 * The link to an external application. None runs with this program, so there are no initial
 * conditions to reset.
 */
public class ExternalApp {
  public void resetIC() {
  }
}
