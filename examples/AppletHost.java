// Does an applet host's part for SOM1Applet, as no applet host runs here: a window holds the
// applet, an AppletStub gives it its code base, and closing the window stops it.
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import EllaNor.sOM1.SOM1Applet;

public class AppletHost {
  public static void main(String[] args) throws Exception {
    URL codebase = new File("target/classes/").toURI().toURL();
    SwingUtilities.invokeAndWait(() -> {
      JFrame host = new JFrame("SOM1Applet");
      SOM1Applet applet = new SOM1Applet();
      applet.setStub(new AppletStub() {
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return codebase; }
        public URL getCodeBase() { return codebase; }
        public String getParameter(String name) { return null; }
        public AppletContext getAppletContext() { return null; }
        public void appletResize(int width, int height) {}
      });
      host.add(applet);
      host.setSize(600, 650);
      host.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      host.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent event) {
          applet.stop();
        }
      });
      applet.init();
      host.setVisible(true);
      applet.start();
    });
  }
}
