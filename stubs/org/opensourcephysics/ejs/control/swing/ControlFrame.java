// Stand-in for the simulation framework's window element (see README, stubs/).
package org.opensourcephysics.ejs.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A window. One that waits for reset shows at the view's reset() if its visible property is true.
 * Closing it runs its onExit action and, with exit true, ends the program, but not in an applet.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean visible = false;
  private boolean waitForReset = false;
  private boolean exit = false;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        runAction("onExit");
        if (exit && !OSPRuntime.appletMode) System.exit(0);
      }
    });
  }

  public Object getObject() {
    return frame;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle((String) value); break;
      case "size":
        String[] size = ((String) value).split(",");
        frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        break;
      case "layout": frame.getContentPane().setLayout(toLayout(frame.getContentPane(), value)); break;
      case "visible": visible = toBoolean(value); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "background": frame.getContentPane().setBackground(toColor(value)); break;
      case "exit": exit = toBoolean(value); break;
    }
  }

  protected void reset() {
    if (waitForReset && visible) frame.setVisible(true);
  }
}
