// Stand-in for the simulation framework's view base class (see README, stubs/).
package org.opensourcephysics.ejs.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.opensourcephysics.ejs.Simulation;

/**
 * A view made of named elements whose properties are bound to view variables. propagateValues()
 * copies the model's variables into the view, and read(name) copies one back into the model.
 */
public abstract class EjsControl {
  private final Simulation simulation;
  /** The window that lives inside an applet and so never shows on its own, or null. */
  private final String capturedWindow;
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private URL userCodebase = null;
  boolean updateSimulation = true;

  /** The value of a view variable. */
  public static class Value {
    private final Object object;

    Value(Object object) {
      this.object = object;
    }

    public Object getObject() {
      return object;
    }
  }

  public EjsControl(Simulation simulation, String startWindow, Frame parentFrame) {
    this.simulation = simulation;
    capturedWindow = parentFrame == null ? null : startWindow;
  }

  public abstract void propagateValues();

  public abstract void read(String name);

  /** Names an object whose methods properties and actions can call as name.method(). */
  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  public void initialize() {
    simulation.getModel().initialize();
  }

  /** While false, changes from the controls run no listeners or actions. */
  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public void setUserCodebase(URL codebase) {
    userCodebase = codebase;
  }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** Shows the windows that wait for reset and are visible, except a captured one. */
  public void reset() {
    for (ControlElement element : elements.values()) {
      if (!element.name.equals(capturedWindow)) element.reset();
    }
  }

  /** Creates an element of the given class under that name. */
  public ControlElement addNamed(String className, String name) {
    ControlElement element;
    try {
      element = (ControlElement) Class.forName(className).getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("No element class " + className, exc);
    }
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  /** The elements have no menu entries of their own in this view. */
  public void addElementsMenuEntries() {
  }

  public void setValue(String name, Object value) {
    values.put(name, value);
  }

  public Value getValue(String name) {
    return new Value(values.get(name));
  }

  public int getInt(String name) {
    return ((Number) values.get(name)).intValue();
  }

  public double getDouble(String name) {
    return ((Number) values.get(name)).doubleValue();
  }

  public boolean getBoolean(String name) {
    return (Boolean) values.get(name);
  }

  public String getString(String name) {
    return (String) values.get(name);
  }

  /** The action runs when a control changes the variable. */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, v -> new ArrayList<String>()).add(action);
  }

  /** Copies the view's value of the variable into the model. */
  public void apply(String name) {
    read(name);
  }

  /** Shows the model's values after a button or control changed them, unless play does it. */
  public void updateAfterModelAction() {
    if (!simulation.isPlaying()) update();
  }

  boolean isVariable(String name) {
    return values.containsKey(name);
  }

  void runListeners(String variable) {
    for (String action : listeners.getOrDefault(variable, new ArrayList<String>())) invoke(action);
  }

  /** The value of a variable, or of %variable% or %target.method()%. */
  Object evaluate(String source) {
    String expression = source.replace("%", "");
    return expression.endsWith(")") ? invoke(expression) : values.get(expression);
  }

  /** Calls target.method() or method("text"); a method without a target is the view's own. */
  Object invoke(String call) {
    int open = call.indexOf('(');
    int dot = call.lastIndexOf('.', open);
    Object target = dot < 0 ? this : targets.get(call.substring(0, dot));
    String argument = call.substring(open + 1, call.lastIndexOf(')')).trim();
    String name = call.substring(dot + 1, open);
    try {
      Method method = argument.isEmpty() ? target.getClass().getMethod(name) : target.getClass().getMethod(name, String.class);
      method.setAccessible(true);
      return argument.isEmpty() ? method.invoke(target) : method.invoke(target, argument.substring(1, argument.length() - 1));
    }
    catch (InvocationTargetException exc) {
      throw exc.getCause() instanceof RuntimeException ? (RuntimeException) exc.getCause() : new RuntimeException(exc.getCause());
    }
    catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Cannot call " + call, exc);
    }
  }
}
