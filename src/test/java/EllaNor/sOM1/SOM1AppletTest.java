/*
 * Checks SOM1Applet started under a stub, once inside a host window and once with none. With a
 * host, the applet is expected to take over the view's content, and Reset is expected to play
 * again. Without a host, the view opens its own window, and closing it must pause the simulation
 * and free the model.
 */
package EllaNor.sOM1;

import static EllaNor.sOM1.SOM1ViewTest.onEdt;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletStub;
import java.awt.event.WindowEvent;
import java.lang.reflect.Proxy;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The start inside an applet host, and closing the window there.
 */
class SOM1AppletTest {
  /** An applet as a host gives it, with a stub that answers null: no code base, no page. */
  private static SOM1Applet applet() {
    SOM1Applet applet = new SOM1Applet();
    // A dynamic proxy answers every AppletStub call with null, so the applet gets no code base,
    // document base or parameters.
    applet.setStub((AppletStub) Proxy.newProxyInstance(AppletStub.class.getClassLoader(), new Class<?>[] {AppletStub.class}, (proxy, method, args) -> null));
    return applet;
  }

  @Test
  void inAHostWindowTheViewIsCapturedAndStopStopsAndFreesTheModel() throws Exception {
    onEdt(() -> {
      JFrame host = new JFrame();
      SOM1Applet applet = applet();
      host.add(applet);
      // init() runs after add(), so getParentFrame can reach the host JFrame through the parent
      // chain, and the test expects the view's window to be captured.
      applet.init();
      SOM1 som = (SOM1) applet._model;
      assertSame(applet.getContentPane(), applet._getMainComponent());
      assertTrue(SwingUtilities.isDescendingFrom(som._view.Reset_button, applet));
      // Reset must keep the captured window hidden, yet start play again.
      som._view.Reset_button.doClick();
      assertFalse(som._view.Frame.isVisible());
      assertTrue(applet._simulation.isPlaying());
      applet.stop();
      assertFalse(applet._simulation.isPlaying());
      assertNull(som.weights);
      host.dispose();
    });
  }

  @Test
  void withoutAHostWindowTheViewOpensItsOwnAndClosingItRunsOnExitOnly() throws Exception {
    onEdt(() -> {
      SOM1Applet applet = applet();
      applet.init();
      JFrame frame = (JFrame) ((SOM1) applet._model)._view.Frame;
      assertTrue(frame.isVisible());
      // Dispatching WINDOW_CLOSING runs the frame's closing handlers as a user's click would, with
      // no real close.
      frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
      assertFalse(applet._simulation.isPlaying());
      assertNull(((SOM1) applet._model).weights);
      assertFalse(frame.isVisible());
    });
  }
}
