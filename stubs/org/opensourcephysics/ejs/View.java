// Stand-in for the simulation framework's view interface (see README, stubs/).
package org.opensourcephysics.ejs;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * What a simulation calls on its view.
 */
public interface View {
  ControlElement getElement(String name);

  /** Restores the elements' constant properties and shows the windows that wait for reset. */
  void reset();

  /** Shows the model's current values in every element. */
  void update();

  /** Copies the view's value of the named variable into the model. */
  void read(String name);
}
