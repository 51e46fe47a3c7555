// Stand-in for the simulation framework's text element (see README, stubs/).
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A text in a drawing panel.
 */
public class ControlText extends ControlElement {
  private final InteractiveText text = new InteractiveText();

  public Object getObject() {
    return text;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "x": text.x = toDouble(value); break;
      case "y": text.y = toDouble(value); break;
      case "text": text.text = (String) value; break;
      case "color": text.color = toColor(value); break;
      case "font": text.font = toFont(value); break;
      case "enabled": text.enabled = toBoolean(value); break;
    }
  }
}
