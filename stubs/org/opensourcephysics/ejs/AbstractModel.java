// Stand-in for the simulation framework's model base class (see README, stubs/).
package org.opensourcephysics.ejs;

import org.colos.ejs.external.ExternalApp;

/**
 * The base of a simulation model: the model's own rules are in its reset(), initialize() and
 * step(); the methods with a leading underscore are what the view's buttons and the applet call.
 */
public abstract class AbstractModel {
  public String[] __theArguments = null;
  public LauncherApplet __theApplet = null;
  public ExternalApp _external = new ExternalApp();

  public abstract Simulation getSimulation();

  public abstract View getView();

  /** Allocates the model's variables. */
  public abstract void reset();

  /** Gives the model's variables their initial values. */
  public abstract void initialize();

  /** One step of the model's evolution. */
  public abstract void step();

  /** Computes what depends on the state after a step. */
  public abstract void update();

  public abstract void _freeMemory();

  public void _play() {
    getSimulation().play();
  }

  public void _pause() {
    getSimulation().pause();
  }

  public void _step() {
    getSimulation().step();
  }

  public void _reset() {
    getSimulation().reset();
  }

  public void _initialize() {
    initialize();
    getView().update();
  }

  public void _onExit() {
    getSimulation().pause();
    _freeMemory();
  }
}
