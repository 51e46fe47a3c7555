// Stand-in for the simulation framework's grid plot element (see README, stubs/).
package org.opensourcephysics.ejs.control.drawables;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A grid plot of a double[][] in a drawing panel. Its colour mode is REDBLUESHADE and it shows no
 * grid lines, the only mode and grid this view asks for.
 */
public class ControlZGridPlot extends ControlElement {
  private final Plot2DWrapper plot = new Plot2DWrapper();

  public Object getObject() {
    return plot;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "z": plot.z = (double[][]) value; break;
      case "autoscaleZ": plot.autoscaleZ = toBoolean(value); break;
      case "minimumZ": plot.minZ = toDouble(value); break;
      case "maximumZ": plot.maxZ = toDouble(value); break;
      case "minimumX": plot.minX = toDouble(value); break;
      case "maximumX": plot.maxX = toDouble(value); break;
      case "minimumY": plot.minY = toDouble(value); break;
      case "maximumY": plot.maxY = toDouble(value); break;
      case "levels": plot.levels = (int) toDouble(value); break;
    }
  }
}
