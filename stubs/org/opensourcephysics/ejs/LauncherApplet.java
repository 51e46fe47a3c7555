// Stand-in for the simulation framework's applet base class (see README, stubs/).
package org.opensourcephysics.ejs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * An applet that runs a simulation; the host page's applet extends it.
 */
public class LauncherApplet extends JApplet {
  public AbstractModel _model = null;
  public Simulation _simulation = null;
  public View _view = null;

  /** The Frame that the applet sits in, or null. */
  public Frame getParentFrame() {
    Container parent = getParent();
    while (parent != null && !(parent instanceof Frame)) parent = parent.getParent();
    return (Frame) parent;
  }

  /** Moves the content and menu bar of the view's window of that name into the applet. */
  public Component captureWindow(View view, String name) {
    JFrame window = (JFrame) view.getElement(name).getObject();
    Container content = window.getContentPane();
    setJMenuBar(window.getJMenuBar());
    setContentPane(content);
    validate();
    return content;
  }
}
