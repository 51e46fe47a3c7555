/*
 * Runs the model as an applet. When a parent Frame exists, it captures the model's "Frame" window
 * into the applet; otherwise the model has no start page.
 */
package EllaNor.sOM1;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.ejs.LauncherApplet;

public class SOM1Applet
  extends LauncherApplet
{
  private Component mainComponent = null;
  
  static {
    OSPRuntime.appletMode = true;
  }
  
  public void init() { super.init();
    if (getParentFrame() != null && getParentFrame() instanceof Frame) {
      this._model = new SOM1("Frame", getParentFrame(), 
        getCodeBase(), this, null, true);
      this._simulation = this._model.getSimulation();
      this._view = this._model.getView();
      this.mainComponent = captureWindow(this._model.getView(), "Frame");
    }
    else {
      // No window is captured in this branch, so mainComponent stays null and null is passed as
      // the parent component.
      this._model = new SOM1(null, null, getCodeBase(), 
        this, null, true);
      this._simulation = this._model.getSimulation();
      this._view = this._model.getView();
    }
    this._simulation.setParentComponent(this.mainComponent);
    this._simulation.initEmersion();
  }
  
  public Component _getMainComponent() { return this.mainComponent; }
  
  public void _reset() { this._model._reset(); }
  
  public void _initialize() { this._model._initialize(); }
  
  /**
   * Leaving the applet page runs the model's exit handling.
   */
  public void stop() { this._model._onExit();
  }
}
