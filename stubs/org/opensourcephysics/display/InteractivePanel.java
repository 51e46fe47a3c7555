// Stand-in for the simulation framework's drawing panel (see README, stubs/).
package org.opensourcephysics.display;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * A panel that draws its drawables, in their order, in world coordinates with y upwards.
 */
public class InteractivePanel extends JPanel {
  /** What a drawing panel can draw. */
  public interface Drawable {
    void draw(InteractivePanel panel, Graphics g);
  }

  private final ArrayList<Drawable> drawables = new ArrayList<Drawable>();
  private double xmin = 0, xmax = 1, ymin = 0, ymax = 1;

  public InteractivePanel() {
    setPreferredSize(new Dimension(300, 300));
  }

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
    repaint();
  }

  /** The world coordinates at the panel's edges. */
  public void setPreferredMinMax(double xmin, double xmax, double ymin, double ymax) {
    this.xmin = xmin;
    this.xmax = xmax;
    this.ymin = ymin;
    this.ymax = ymax;
    repaint();
  }

  public int xToPix(double x) {
    return (int) Math.round((x - xmin) / (xmax - xmin) * getWidth());
  }

  public int yToPix(double y) {
    return (int) Math.round((ymax - y) / (ymax - ymin) * getHeight());
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    for (Drawable drawable : drawables) drawable.draw(this, g);
  }
}
