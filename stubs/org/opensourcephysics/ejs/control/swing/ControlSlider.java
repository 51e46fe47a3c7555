// Stand-in for the simulation framework's slider element (see README, stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A slider bound to a variable both ways; its title shows the value in the slider's format.
 */
public class ControlSlider extends ControlElement {
  private final JSlider slider = new JSlider();
  private DecimalFormat format = null;
  private boolean refreshing = false;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      showValue();
      if (!refreshing) changed(slider.getValue());
    });
  }

  public Object getObject() {
    return slider;
  }

  protected void setValue(String property, Object value) {
    refreshing = true;
    switch (property) {
      case "variable": slider.setValue((int) Math.round(toDouble(value))); break;
      case "minimum": slider.setMinimum((int) toDouble(value)); break;
      case "maximum": slider.setMaximum((int) toDouble(value)); break;
      case "format": format = new DecimalFormat((String) value); showValue(); break;
    }
    refreshing = false;
  }

  private void showValue() {
    if (format != null) slider.setBorder(BorderFactory.createTitledBorder(format.format(slider.getValue())));
  }
}
