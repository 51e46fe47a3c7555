/*
 * Tests the running program's window through its own buttons, slider, field and menu. Each test
 * starts a fresh SOM1 on the event dispatch thread, as main() would, and later pauses it and
 * disposes every frame. onEdt runs checks on that thread, where no timer tick can fall between two
 * reads. waitFor polls for play that runs by itself. map() paints the drawing panel off screen, so
 * colourAt and whiteNear can read its pixels.
 */
package EllaNor.sOM1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The jobs of the program's window, started as main() starts it and used through its controls.
 */
class SOM1ViewTest {
  private SOM1 som;
  private SOM1View view;

  interface Action {
    void run() throws Exception;
  }

  /**
   * Runs the action on the event dispatch thread and waits for it. A checked exception is wrapped
   * in RuntimeException, and invokeAndWait then reports any throwable as an
   * InvocationTargetException, so the test still fails.
   */
  static void onEdt(Action action) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      try {
        action.run();
      }
      catch (Exception exc) {
        throw new RuntimeException(exc);
      }
    });
  }

  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Polls at most 100 times, 50 ms apart, about five seconds in all, then asserts once more so
    // that a condition never met fails.
    for (int n = 0; n < 100 && !condition.getAsBoolean(); n++) Thread.sleep(50);
    assertTrue(condition.getAsBoolean());
  }

  @BeforeEach
  void start() throws Exception {
    onEdt(() -> som = new SOM1(new String[0]));
    view = som._view;
  }

  @AfterEach
  void close() throws Exception {
    onEdt(() -> {
      // Pausing first stops the timer, so no step runs while frames go. Disposing every Frame,
      // Intro Page windows included, keeps one test's windows out of the next.
      som._pause();
      for (Frame frame : Frame.getFrames()) frame.dispose();
    });
  }

  private String cycleText() {
    // Cycle 101 gives "Cycle: 00101", padded to five digits.
    return String.format("Cycle: %05d", som.cycle);
  }

  /** The drawing panel as it paints itself now. */
  private BufferedImage map() {
    // The image takes the panel's current size, so its pixels line up with xToPix and yToPix.
    BufferedImage image = new BufferedImage(view.DrawingPanel.getWidth(), view.DrawingPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    view.DrawingPanel.paint(g);
    g.dispose();
    return image;
  }

  private int colourAt(int i, int j) {
    // Samples the centre of cell (i, j), at world point (i+0.5, j+0.5), and masks off alpha so it
    // compares with 0xRRGGBB constants.
    return map().getRGB(view.DrawingPanel.xToPix(i + 0.5), view.DrawingPanel.yToPix(j + 0.5)) & 0xFFFFFF;
  }

  /** The white pixels of the map within d pixels of node (i, j). */
  private int whiteNear(int i, int j, int d) {
    BufferedImage image = map();
    int x = view.DrawingPanel.xToPix(i), y = view.DrawingPanel.yToPix(j), count = 0;
    // Scans from d pixels before the node's pixel to one short of d after, clipped to the image.
    // Any pure white pixel counts as label text.
    for (int px = Math.max(0, x - d); px < Math.min(image.getWidth(), x + d); px++) {
      for (int py = Math.max(0, y - d); py < Math.min(image.getHeight(), y + d); py++) {
        if ((image.getRGB(px, py) & 0xFFFFFF) == 0xFFFFFF) count++;
      }
    }
    return count;
  }

  @Test
  void theStartOpensTheWindowAndTrainsByItself() throws Exception {
    JFrame frame = (JFrame) view.Frame;
    assertEquals("Self-organizing map based on random data", frame.getTitle());
    assertEquals(new Dimension(600, 650), frame.getSize());
    assertTrue(frame.isVisible());
    // No button is pressed, so the cycle passing 5 shows play began at start.
    waitFor(() -> som.cycle > 5);
  }

  @Test
  void playRunsTheTrainingAndTheCycleFieldFollows() throws Exception {
    onEdt(() -> view.Pause_button.doClick());
    int paused = som.cycle;
    onEdt(() -> view.Play_button.doClick());
    waitFor(() -> som.cycle > paused + 5);
    onEdt(() -> assertEquals(cycleText(), view.Cycle_number_display.getText()));
  }

  @Test
  void pauseStopsTheTraining() throws Exception {
    onEdt(() -> view.Pause_button.doClick());
    int paused = som.cycle;
    // The cycle is read after the click returns, and it must not change over the next 300 ms.
    Thread.sleep(300);
    assertEquals(paused, som.cycle);
  }

  @Test
  void stepTrainsExactlyOnceAndShowsIt() throws Exception {
    // Click and reads share one EDT task, so a tick cannot land between them.
    onEdt(() -> {
      view.Pause_button.doClick();
      int paused = som.cycle;
      view.Step_button.doClick();
      assertEquals(paused + 1, som.cycle);
      assertEquals(cycleText(), view.Cycle_number_display.getText());
    });
  }

  @Test
  void resetStartsAgainFromFreshRandomWeights() throws Exception {
    onEdt(() -> {
      view.Pause_button.doClick();
      // A neighbourhood other than 15 shows that reset restores it. Weights below 1 are taken as
      // freshly drawn.
      som.neighbourhood = 7;
      view.Reset_button.doClick();
      assertEquals(0, som.cycle);
      assertEquals(15, som.neighbourhood);
      for (int i = 0; i < som.mapsize; i++) {
        for (int j = 0; j < som.mapsize; j++) assertTrue(som.weights[i][j][0] < 1 && som.weights[i][j][1] < 1);
      }
      assertEquals("Cycle: 00000", view.Cycle_number_display.getText());
      assertEquals(15, view.Neighborhood_size_slider.getValue());
      assertTrue(som._simulation.isPlaying());
    });
  }

  @Test
  void showBoundariesThenShowSomSwitchWhatTheMapHolds() throws Exception {
    onEdt(() -> {
      view.Pause_button.doClick();
      view.Show_boundaries_button.doClick();
      view.Step_button.doClick();
      double sum = 0;
      // Recomputes node (10,10)'s boundary sum: the Manhattan weight distances to nodes 8 through
      // 11 on each axis, 16 nodes with itself at 0.
      for (int m = 8; m < 12; m++) {
        for (int n = 8; n < 12; n++) {
          sum += Math.abs(som.weights[10][10][0] - som.weights[m][n][0]) + Math.abs(som.weights[10][10][1] - som.weights[m][n][1]);
        }
      }
      assertEquals(sum, som.z[10][10], 1e-9);
      view.Show_SOM_button.doClick();
      view.Step_button.doClick();
      // With the map shown, z should be the node's two weights added.
      assertEquals(som.weights[10][10][0] + som.weights[10][10][1], som.z[10][10], 1e-12);
    });
  }

  @Test
  void theSliderSetsTheNeighbourhoodAndFollowsTheModel() throws Exception {
    onEdt(() -> {
      view.Pause_button.doClick();
      view.Neighborhood_size_slider.setValue(5);
      assertEquals(5, som.neighbourhood);
      assertEquals("Neighborhood = 05", ((TitledBorder) view.Neighborhood_size_slider.getBorder()).getTitle());
      // From 249, the next step reaches 250, so the neighbourhood must drop from 5 to 4 and the
      // slider follow.
      som.cycle = 249;
      view.Step_button.doClick();
      assertEquals(4, som.neighbourhood);
      assertEquals(4, view.Neighborhood_size_slider.getValue());
    });
  }

  @Test
  void theCycleFieldSetsTheCycleOnEnterAndLeavesItForText() throws Exception {
    onEdt(() -> {
      view.Pause_button.doClick();
      view.Cycle_number_display.setText("100");
      // postActionEvent fires the field's action as Enter would. Later, "abc" must leave cycle 101
      // and the shown text unchanged.
      view.Cycle_number_display.postActionEvent();
      assertEquals(100, som.cycle);
      view.Step_button.doClick();
      assertEquals("Cycle: 00101", view.Cycle_number_display.getText());
      view.Cycle_number_display.setText("abc");
      view.Cycle_number_display.postActionEvent();
      assertEquals(101, som.cycle);
      assertEquals("Cycle: 00101", view.Cycle_number_display.getText());
    });
  }

  @Test
  void autoscaleFollowsTheDataAndOffFixesTheColoursFrom0To40() throws Exception {
    onEdt(() -> {
      view.Pause_button.doClick();
      som.showlabel = false;
      // With labels off, one step clears them, so no text covers the sampled cells.
      view.Step_button.doClick(); // no labels over the map
      // All of z is 0 except 40 and 80. With autoscale off, 40 is the top of the fixed scale and
      // shows red. With autoscale on, the colour of 40 must differ from red and from that of 0.
      for (double[] column : som.z) Arrays.fill(column, 0);
      som.z[10][10] = 40;
      som.z[20][20] = 80;
      view.Autoscaleplot_check_box.doClick();
      assertFalse(som.autoscaleplot);
      assertEquals(0xFF0000, colourAt(10, 10));
      view.Autoscaleplot_check_box.doClick();
      assertTrue(som.autoscaleplot);
      assertTrue(colourAt(10, 10) != 0xFF0000 && colourAt(10, 10) != colourAt(0, 0));
    });
  }

  @Test
  void dataLabelsShowAtTheWinningNodesAndBlankWhenUnticked() throws Exception {
    onEdt(() -> {
      view.Pause_button.doClick();
      view.Step_button.doClick();
      assertTrue(whiteNear(som.besti, som.bestj, 12) > 0);
      view.checkBox.doClick();
      assertFalse(som.showlabel);
      view.Step_button.doClick();
      // With d at 1000, the scan covers the whole panel, so no white may remain.
      assertEquals(0, whiteNear(35, 35, 1000));
    });
  }

  @Test
  void theIntroPageOpensFromTheWindow() throws Exception {
    onEdt(() -> {
      assertEquals("Intro Page", ((JFrame) view.Frame).getJMenuBar().getMenu(0).getItem(0).getText());
      ((JFrame) view.Frame).getJMenuBar().getMenu(0).getItem(0).doClick();
      // The page is found among all frames by its title and by showing, and its text through the
      // scroll pane's viewport.
      JFrame page = (JFrame) Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing() && f.getTitle().equals("Intro Page")).findFirst().get();
      JEditorPane text = (JEditorPane) ((JScrollPane) page.getContentPane().getComponent(0)).getViewport().getView();
      assertTrue(text.getDocument().getText(0, text.getDocument().getLength()).contains("Show boundaries"));
    });
  }
}
