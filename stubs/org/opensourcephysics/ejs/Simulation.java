// Stand-in for the simulation framework's run loop (see README, stubs/).
package org.opensourcephysics.ejs;

import java.awt.Component;
import java.awt.Window;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model and keeps its view up to date: while playing, stepsPerDisplay model steps and then
 * one view update, fps times a second.
 */
public class Simulation {
  private static String pathToLibrary = null;
  private AbstractModel model = null;
  private View view = null;
  private URL codebase = null;
  private Component parentComponent = null;
  private boolean autoplay = false;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, e -> {
    for (int n = 0; n < stepsPerDisplay; n++) model.step();
    model.update();
    view.update();
  });

  public static void setPathToLibrary(String path) {
    pathToLibrary = path;
  }

  public void setCodebase(URL codebase) {
    this.codebase = codebase;
  }

  public void setModel(AbstractModel model) {
    this.model = model;
  }

  public AbstractModel getModel() {
    return model;
  }

  /** Sets the view and applies the language's texts to it. */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() {
    return view;
  }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = steps;
  }

  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
  }

  public void play() {
    timer.start();
  }

  public void pause() {
    timer.stop();
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public boolean isPaused() {
    return !timer.isRunning();
  }

  public void step() {
    model.step();
    model.update();
    view.update();
  }

  /** Stops play, resets and initializes the model and the view, and plays if autoplay is on. */
  public void reset() {
    pause();
    model.reset();
    model.initialize();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  /** No command line options are defined for the program. */
  public void processArguments(String[] args) {
  }

  /** No translations ship with the program, so the text is always the default. */
  public String translateString(String key, String defaultText) {
    return defaultText;
  }

  /**
   * Subclasses set the texts of the view's elements here, then call this. As no translations ship,
   * there is nothing more to apply.
   */
  protected void setViewLocale() {
  }

  /** The names of the view's windows. */
  public ArrayList getWindowsList() {
    return new ArrayList();
  }

  /**
   * Offers a page, found through the ResourceLoader's search paths, in the menu bar of the
   * simulation's first window; choosing it opens the page in a window of its own.
   */
  public void addDescriptionPage(String title, String file) {
    URL url = ResourceLoader.getResource(file);
    JFrame window = (JFrame) view.getElement((String) getWindowsList().get(0)).getObject();
    if (window.getJMenuBar() == null) {
      window.setJMenuBar(new JMenuBar());
      window.getJMenuBar().add(new JMenu("Description"));
      window.getRootPane().revalidate();
    }
    JMenuItem item = new JMenuItem(title);
    item.addActionListener(e -> {
      try (InputStream in = url.openStream()) {
        JFrame page = new JFrame(title);
        JEditorPane text = new JEditorPane("text/html", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        text.setEditable(false);
        text.setCaretPosition(0);
        page.add(new JScrollPane(text));
        page.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        page.setSize(500, 400);
        page.setLocationRelativeTo(window);
        page.setVisible(true);
      }
      catch (java.io.IOException exc) {
        throw new RuntimeException(exc);
      }
    });
    window.getJMenuBar().getMenu(0).add(item);
  }

  public void setParentComponent(Component component) {
    parentComponent = component;
  }

  /** Places the simulation's shown windows relative to the parent component and brings them up. */
  public void initEmersion() {
    for (Object name : getWindowsList()) {
      Object object = view.getElement((String) name).getObject();
      if (object instanceof Window && ((Window) object).isVisible()) {
        ((Window) object).setLocationRelativeTo(parentComponent);
        ((Window) object).toFront();
      }
    }
  }
}
