// Stand-in for the simulation framework's number field element (see README, stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A field that shows a number variable in its format. Enter sets the variable to the number typed,
 * with or without the format's prefix; text that is no number leaves the variable as it was.
 */
public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = null;
  private Object value = null;

  public ControlParsedNumberField() {
    field.addActionListener(event -> {
      String text = field.getText();
      if (format != null) text = text.replace(format.getPositivePrefix(), "");
      try {
        Double number = Double.valueOf(text.trim());
        value = null; // the next update shows the variable in the format again
        changed(number);
      }
      catch (NumberFormatException exc) {
        showValue();
      }
    });
  }

  public Object getObject() {
    return field;
  }

  protected void setValue(String property, Object value) {
    if (property.equals("format")) format = new DecimalFormat((String) value);
    else if (!property.equals("variable") || value.equals(this.value)) return;
    else this.value = value;
    showValue();
  }

  /** Shows the variable's value; while it stays the same, what the user types is left alone. */
  private void showValue() {
    if (value != null) field.setText(format == null ? value.toString() : format.format(value));
  }
}
