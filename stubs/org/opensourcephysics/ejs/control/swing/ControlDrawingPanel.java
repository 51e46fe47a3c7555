// Stand-in for the simulation framework's drawing panel element (see README, stubs/).
package org.opensourcephysics.ejs.control.swing;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A panel that draws its child elements in world coordinates from minimum to maximum on each
 * axis. Autoscale is off in this view, so those bounds hold.
 */
public class ControlDrawingPanel extends ControlElement {
  private final InteractivePanel panel = new InteractivePanel();
  private double minimumX = 0, maximumX = 1, minimumY = 0, maximumY = 1;

  public Object getObject() {
    return panel;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "minimumX": minimumX = toDouble(value); break;
      case "maximumX": maximumX = toDouble(value); break;
      case "minimumY": minimumY = toDouble(value); break;
      case "maximumY": maximumY = toDouble(value); break;
      default: return;
    }
    panel.setPreferredMinMax(minimumX, maximumX, minimumY, maximumY);
  }

  protected void add(ControlElement child) {
    panel.addDrawable((InteractivePanel.Drawable) child.getObject());
  }

  /** Redraws the panel with its children's new values. */
  protected void update() {
    super.update();
    panel.repaint();
  }
}
