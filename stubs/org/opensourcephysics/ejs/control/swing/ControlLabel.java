// Stand-in for the simulation framework's label element (see README, stubs/).
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JLabel;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A line of text.
 */
public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  public Object getObject() {
    return label;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "text": label.setText((String) value); break;
      case "foreground": label.setForeground(toColor(value)); break;
      case "font": label.setFont(toFont(value)); break;
    }
  }
}
