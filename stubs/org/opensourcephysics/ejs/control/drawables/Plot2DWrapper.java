// Stand-in for the simulation framework's grid plot (see README, stubs/).
package org.opensourcephysics.ejs.control.drawables;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.opensourcephysics.display.InteractivePanel;

/**
 * Draws z[i][j] as the cell at x index i and y index j of a grid over minX..maxX and minY..maxY,
 * in levels shades from blue for low to red for high. The range is minZ..maxZ, or that of the data
 * when autoscaleZ is on.
 */
public class Plot2DWrapper implements InteractivePanel.Drawable {
  double[][] z = null;
  double minX = 0, maxX = 1, minY = 0, maxY = 1;
  double minZ = 0, maxZ = 1;
  boolean autoscaleZ = true;
  int levels = 16;

  public void draw(InteractivePanel panel, Graphics g) {
    if (z == null) return;
    int nx = z.length, ny = z[0].length;
    double low = minZ, high = maxZ;
    if (autoscaleZ) {
      low = Double.POSITIVE_INFINITY;
      high = Double.NEGATIVE_INFINITY;
      for (double[] column : z) {
        for (double value : column) {
          low = Math.min(low, value);
          high = Math.max(high, value);
        }
      }
    }
    BufferedImage image = new BufferedImage(nx, ny, BufferedImage.TYPE_INT_RGB);
    for (int i = 0; i < nx; i++) {
      for (int j = 0; j < ny; j++) {
        int level = Math.max(0, Math.min(levels - 1, (int) ((z[i][j] - low) / (high - low) * levels)));
        int red = levels > 1 ? 255 * level / (levels - 1) : 0;
        image.setRGB(i, ny - 1 - j, red << 16 | (255 - red));
      }
    }
    g.drawImage(image, panel.xToPix(minX), panel.yToPix(maxY), panel.xToPix(maxX), panel.yToPix(minY), 0, 0, nx, ny, null);
  }
}
