// Stand-in for the simulation framework's text drawable (see README, stubs/).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import org.opensourcephysics.display.InteractivePanel;

/**
 * A text centred on the point (x, y) of a drawing panel; it is drawn while enabled.
 */
public class InteractiveText implements InteractivePanel.Drawable {
  public double x = 0, y = 0;
  public String text = "";
  public Color color = Color.BLACK;
  public Font font = null;
  public boolean enabled = true;

  public void draw(InteractivePanel panel, Graphics g) {
    if (!enabled || text == null || text.isEmpty()) return;
    if (font != null) g.setFont(font);
    g.setColor(color);
    FontMetrics metrics = g.getFontMetrics();
    g.drawString(text, panel.xToPix(x) - metrics.stringWidth(text) / 2, panel.yToPix(y) + (metrics.getAscent() - metrics.getDescent()) / 2);
  }
}
