// Stand-in for the simulation framework's check box element (see README, stubs/).
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JCheckBox;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A check box bound to a boolean variable both ways.
 */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(event -> changed(checkBox.isSelected()));
  }

  public Object getObject() {
    return checkBox;
  }

  protected void setValue(String property, Object value) {
    if (property.equals("variable")) checkBox.setSelected(toBoolean(value));
    else if (property.equals("text")) checkBox.setText((String) value);
  }
}
