// Stand-in for the simulation framework's view element base class (see README, stubs/).
package org.opensourcephysics.ejs.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;

/**
 * One named element of a view. A property's value is the name of a view variable, which binds it;
 * or %variable% or %target.method()%, evaluated at each update; or a constant, quoted or not.
 */
public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();

  /** The visual object of the element. */
  public abstract Object getObject();

  /** Sets a property to a constant (a String) or to the current value of what it is bound to. */
  protected abstract void setValue(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    bindings.remove(property);
    if (property.equals("parent")) control.getElement(value).add(this);
    else if (property.equals("action") || property.equals("onExit") || property.equals("_ejs_SecondAction_")) {
      actions.put(property, value);
    }
    else if (property.equals("variable") || control.isVariable(value) || value.startsWith("%")) {
      bindings.put(property, value);
      refresh(property, value);
    }
    else if (value.startsWith("\"")) setValue(property, value.substring(1, value.length() - 1));
    else setValue(property, value);
    return this;
  }

  /** Adds a child element to this container element, in the order of creation. */
  protected void add(ControlElement child) {
    ((Container) getObject()).add((Component) child.getObject());
  }

  /** Called by the view's reset(); elements other than windows have nothing to do then. */
  protected void reset() {
  }

  /** Shows the element's current values of the variables and expressions it is bound to. */
  protected void update() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) refresh(binding.getKey(), binding.getValue());
  }

  private void refresh(String property, String source) {
    Object value = control.evaluate(source);
    if (value != null) setValue(property, value);
  }

  /** The name of the variable that the element's own value is bound to. */
  protected String getVariable() {
    return bindings.get("variable");
  }

  /** Runs the named action of the element, if it has one. */
  protected void runAction(String property) {
    if (actions.containsKey(property)) control.invoke(actions.get(property));
  }

  /**
   * The user changed the element's value (null for a button): the variable's listeners run, then
   * the element's action and second action, unless updates to the simulation are off.
   */
  protected void changed(Object value) {
    if (getVariable() != null) control.setValue(getVariable(), value);
    if (!control.updateSimulation) return;
    if (getVariable() != null) control.runListeners(getVariable());
    runAction("action");
    runAction("_ejs_SecondAction_");
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble((String) value);
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean((String) value);
  }

  /** A colour constant by its name in java.awt.Color, such as WHITE, RED or green. */
  protected static Color toColor(Object value) {
    try {
      return (Color) Color.class.getField((String) value).get(null);
    }
    catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("No colour " + value, exc);
    }
  }

  /** A font as name,style,size, such as Dialog,PLAIN,14. */
  protected static Font toFont(Object value) {
    String[] parts = ((String) value).split(",");
    return new Font(parts[0], parts[1].equals("BOLD") ? Font.BOLD : Font.PLAIN, Integer.parseInt(parts[2]));
  }

  /**
   * "vbox", a vertical box, or "flow:center,hgap,vgap", a centred flow whose preferred height has
   * room for all its rows at the container's width.
   */
  protected static LayoutManager toLayout(Container target, Object value) {
    String[] parts = ((String) value).split("[:,]");
    if (parts[0].equals("vbox")) return new BoxLayout(target, BoxLayout.Y_AXIS);
    return new FlowLayout(FlowLayout.CENTER, Integer.parseInt(parts[2]), Integer.parseInt(parts[3])) {
      public Dimension preferredLayoutSize(Container container) {
        Dimension size = super.preferredLayoutSize(container);
        Insets insets = container.getInsets();
        int width = container.getWidth() - insets.left - insets.right, x = 0, row = 0, height = 0;
        if (width <= 0) return size;
        for (Component component : container.getComponents()) {
          Dimension d = component.getPreferredSize();
          if (x > 0 && x + d.width > width) {
            height += row + getVgap();
            x = 0;
            row = 0;
          }
          x += d.width + getHgap();
          row = Math.max(row, d.height);
        }
        size.height = height + row + insets.top + insets.bottom + 2 * getVgap();
        return size;
      }
    };
  }
}
