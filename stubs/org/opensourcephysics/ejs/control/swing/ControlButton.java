// Stand-in for the simulation framework's button element (see README, stubs/).
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JButton;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A button that runs its action, then its second action.
 */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> changed(null));
  }

  public Object getObject() {
    return button;
  }

  protected void setValue(String property, Object value) {
    if (property.equals("text")) button.setText((String) value);
  }
}
