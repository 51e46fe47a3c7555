// Stand-in for the simulation framework's panel element (see README, stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A panel that holds other elements. In a vertical box it keeps its preferred height.
 */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel() {
    public Dimension getMaximumSize() {
      return new Dimension(super.getMaximumSize().width, getPreferredSize().height);
    }
  };
  private String borderType = null;
  private String borderTitle = "";

  public Object getObject() {
    return panel;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "layout": panel.setLayout(toLayout(panel, value)); break;
      case "borderType": borderType = (String) value; break;
      case "borderTitle": borderTitle = (String) value; break;
      default: return;
    }
    if ("TITLED".equals(borderType)) panel.setBorder(BorderFactory.createTitledBorder(borderTitle));
    else if ("LINE".equals(borderType)) panel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
  }
}
