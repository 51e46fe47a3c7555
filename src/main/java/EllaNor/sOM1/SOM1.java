/*
 * A self-organizing map of mapsize × mapsize nodes, each holding an (x, y) weight pair, learns the
 * layout of noisy samples drawn around ten fixed points. reset allocates the arrays, and
 * _initialization1 then fills them, so reset has to run first. Each step runs _evolution1. It
 * picks a sample, finds the node whose weights lie nearest, and records that node in a ten-slot
 * ring read by the label-position methods. It then pulls nearby nodes toward the sample,
 * recomputes the z surface for display, and shrinks the neighbourhood every 250 cycles.
 */
package EllaNor.sOM1;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.colos.ejs.external.ExternalApp;
import org.opensourcephysics.ejs.AbstractModel;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.tools.ResourceLoader;

public class SOM1
  extends AbstractModel
{
  /**
   * SOM1Simulation's constructor also assigns these two fields, so they are set before this
   * class's constructor reads them back.
   */
  public SOM1Simulation _simulation = null;
  public SOM1View _view = null;
  public SOM1 _model = this;
  /**
   * weights[i][j][0] and [1] are a node's x and y; reset allocates 300×300×7, but only the first
   * mapsize rows and columns and the first two entries are used, so mapsize must not exceed 300.
   */
  public double[][][] weights;
  public int mapsize;
  /**
   * Loop counters kept as fields; _initialization1 and _evolution1 both overwrite them, so their
   * values between calls carry no meaning.
   */
  public int i;
  public int j;
  public int k;
  public int c1;
  public int c2;
  public int c3;
  public int cycle;
  /**
   * Height of each node for the plot, rebuilt for every node on every step; reset sizes it
   * 450×450.
   */
  public double[][] z;
  public double r;
  public double xa;
  public double ya;
  public double za;
  public double theta;
  public double phi;
  public double complexity;
  public double mult1;
  public double mult2;
  public double adjustment;
  
  public static String _getEjsModel() {
    return "EllaNor/SOM1.xml";
  }
  
  public static ArrayList _getEjsResources() {
    return new ArrayList();
  }
  
  public static void main(String[] args) {
    new SOM1(args);
  }
  
  public SOM1() {
    this(null, null, null, null, null, false);
  }
  
  public SOM1(String[] args) {
    this(null, null, null, null, args, true);
  }
  
  /**
   * Builds the simulation, which also creates the view; the view is then read back, and the
   * command-line arguments are handed to the simulation only after both exist.
   */
  public SOM1(String startPage, Frame frame, URL codebase, LauncherApplet applet, String[] args, boolean manualChange) { this.__theArguments = args;
    this.__theApplet = applet;
    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
      ((DecimalFormat)numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    this._simulation = new SOM1Simulation(this, startPage, frame, codebase, manualChange);
    this._view = (SOM1View)this._simulation.getView();
    this._simulation.processArguments(args);
  }
  
  public View getView() {
    return this._view;
  }
  
  public Simulation getSimulation() {
    return this._simulation;
  }
  
  /**
   * Delegates to the external-application hook held by the base model.
   */
  public void _resetSolvers() {
    this._external.resetIC();
  }
  
  public String _externalInitCommand(String command) {
    return "";
  }
  
  public synchronized void _externalSetValues(boolean flag, ExternalApp app) {}
  
  public synchronized void _externalGetValues(boolean flag, ExternalApp app) {}
  
  public double xp = 0.0;
  public double yp = 0.0;
  public double[][] curves;
  /**
   * Radius, in grid cells, of the circle of nodes moved toward each sample; starts at 15 and never
   * falls below 3 in _evolution1.
   */
  public int neighbourhood;
  public boolean autoscaleplot;
  /**
   * Grid indices of the node that best matched the latest sample.
   */
  public int besti;
  public int bestj;
  public boolean showlabel;
  /**
   * Slot of the ring (oldbesti/oldbestj and label0–label9) written on the current step; cycles
   * through 0–9.
   */
  public int labelcounter;
  /**
   * When true, z shows local weight differences instead of the weight sum.
   */
  public boolean ledge;
  public String label0 = "";
  public String label1 = "";
  public String label2 = "";
  public String label3 = "";
  public String label4 = "";
  public String label5 = "";
  public String label6 = "";
  public String label7 = "";
  public String label8 = "";
  public String label9 = "";
  public int oldmapsize;
  /**
   * Centres of the ten sample clusters; reset sizes them for 20, but only indices 0–9 are filled
   * and read.
   */
  public double[] xpoint;
  public double[] ypoint;
  public int pointchoice;
  /**
   * Ring of the last ten winning nodes, indexed by labelcounter, so each label is drawn at the
   * grid cell its sample mapped to.
   */
  public int[] oldbesti;
  public int[] oldbestj;
  
  static { ResourceLoader.addSearchPath("EllaNor/sOM1/files");ResourceLoader.addSearchPath("EllaNor/sOM1/files/EllaNor");ResourceLoader.addSearchPath("EllaNor");Simulation.setPathToLibrary("../../../");
  }
  
  /**
   * Every weight starts in [0, 1), while the cluster centres reach x = 81 and y = 14, so early
   * samples lie far from every node.
   */
  public void _initialization1() {
    this.mapsize = 70;
    this.cycle = 0;
    this.adjustment = 1.0;
    this.neighbourhood = 15;
    this.autoscaleplot = true;
    this.showlabel = true;
    this.labelcounter = 0;
    this.ledge = false;
    for (this.i = 0; this.i < this.mapsize; this.i++) {
      for (this.j = 0; this.j < this.mapsize; this.j++) {
        for (this.k = 0; this.k < 2; this.k++) {
          this.weights[this.i][this.j][this.k] = Math.random();
        }
      }
    }
    // Cluster i sits at (i², 5 + i), e.g. i = 3 gives (9, 8).
    for (this.i = 0; this.i < 10; this.i++) {
      this.xpoint[this.i] = this.i * this.i;
      this.ypoint[this.i] = 5.0 + this.i;
    }
    // All ten label positions start at cell (5, 5) until real winners replace them.
    for (this.i = 0; this.i < 10; this.i++) {
      this.oldbesti[this.i] = 5;
      this.oldbestj[this.i] = 5;
    }
  }
  
  public void _evolution1()
  {
    this.cycle += 1;
    // Math.random() is below 1, so pointchoice is always 0–9, matching the ten filled centres.
    this.pointchoice = (int)(10.0 * Math.random());
    // Adds uniform noise in [0, 1) to each coordinate, e.g. cluster 3 yields x in [9, 10) and y in
    // [8, 9).
    this.xp = this.xpoint[this.pointchoice] + Math.random();
    this.yp = this.ypoint[this.pointchoice] + Math.random();
    this.besti = 0;this.bestj = 0;
    // The strict < keeps the first node scanned among equal distances; if no distance is below
    // 9999.9, node (0, 0) stays the winner.
    double smalldist = 9999.9;
    double dist = 0.0;
    // find the node whose weights lie closest (Manhattan distance) to the sample
    for (this.i = 0; this.i < this.mapsize; this.i++) {
      for (this.j = 0; this.j < this.mapsize; this.j++) {
        dist = Math.abs(this.xp - this.weights[this.i][this.j][0]) + Math.abs(this.yp - this.weights[this.i][this.j][1]);
        if (dist < smalldist) {
          smalldist = dist;
          this.besti = this.i;this.bestj = this.j;
        }
      }
    }
    
    // Advancing before writing means the first step fills slot 1, and slot 0 is filled on the
    // tenth step.
    this.labelcounter += 1;
    if (this.labelcounter > 9) this.labelcounter = 0;
    this.oldbesti[this.labelcounter] = this.besti;this.oldbestj[this.labelcounter] = this.bestj;
    // Only the current slot's label changes, so each label keeps its sample's cluster number until
    // the ring comes back to it ten steps later.
    if (this.showlabel) {
      switch (this.labelcounter) {
      case 0: 
        this.label0 = " " + this.pointchoice;
        break;
      case 1: 
        this.label1 = " " + this.pointchoice;
        break;
      case 2: 
        this.label2 = " " + this.pointchoice;
        break;
      case 3: 
        this.label3 = " " + this.pointchoice;
        break;
      case 4: 
        this.label4 = " " + this.pointchoice;
        break;
      case 5: 
        this.label5 = " " + this.pointchoice;
        break;
      case 6: 
        this.label6 = " " + this.pointchoice;
        break;
      case 7: 
        this.label7 = " " + this.pointchoice;
        break;
      case 8: 
        this.label8 = " " + this.pointchoice;
        break;
      case 9: 
        this.label9 = " " + this.pointchoice;
      }
    } else {
      // With labels hidden, all ten texts are blanked on every step, while oldbesti/oldbestj keep
      // updating.
      this.label9 = "";
      this.label8 = "";
      this.label7 = "";
      this.label6 = "";
      this.label5 = "";
      this.label4 = "";
      this.label3 = "";
      this.label2 = "";
      this.label1 = "";
      this.label0 = "";
    }
    // Clamps the square around the winner to the grid; the upper bounds are exclusive, e.g. besti
    // = 5 with radius 15 gives rows 0 to 19.
    int mini = this.besti - this.neighbourhood;if (mini < 0) mini = 0;
    int maxi = this.besti + this.neighbourhood;if (maxi > this.mapsize) maxi = this.mapsize;
    int minj = this.bestj - this.neighbourhood;if (minj < 0) minj = 0;
    int maxj = this.bestj + this.neighbourhood;if (maxj > this.mapsize) maxj = this.mapsize;
    // pull the weights of nodes within the neighbourhood towards the sample
    double multiplier = 0.0;
    double d = 0.0;
    for (this.i = mini; this.i < maxi; this.i++) {
      for (this.j = minj; this.j < maxj; this.j++) {
        // Euclidean distance in grid cells; the test below trims the square to a circle.
        d = Math.sqrt((this.i - this.besti) * (this.i - this.besti) + (this.j - this.bestj) * (this.j - this.bestj));
        if (d <= this.neighbourhood) {
          // The factor falls linearly from the winner: with radius 15, a node at d = 10 moves
          // halfway to the sample, and one at d = 15 gets 0. Below d = radius − 10 it exceeds 1,
          // which carries the weight past the sample.
          multiplier = 0.1 * (this.neighbourhood - d);
          
          this.weights[this.i][this.j][0] = this.weights[this.i][this.j][0] * (1.0 - multiplier) + multiplier * this.xp;
          this.weights[this.i][this.j][1] = this.weights[this.i][this.j][1] * (1.0 - multiplier) + multiplier * this.yp;
        }
      }
    }
    
    // Every z entry is cleared first, because the boundary branch accumulates with +=.
    for (this.i = 0; this.i < this.mapsize; this.i++) {
      for (this.j = 0; this.j < this.mapsize; this.j++) {
        this.z[this.i][this.j] = 0.0;
        if (!this.ledge) {
          this.z[this.i][this.j] = this.weights[this.i][this.j][1] + this.weights[this.i][this.j][0];
        }
        else {
          // The window covers rows i−2 to i+1 and columns j−2 to j+1, up to 16 nodes clamped to
          // the grid, and includes the node itself, which adds 0.
          int mini2 = this.i - 2;
          int maxi2 = this.i + 2;
          int minj2 = this.j - 2;
          int maxj2 = this.j + 2;
          if (mini2 < 0) mini2 = 0;
          if (maxi2 > this.mapsize) maxi2 = this.mapsize;
          if (minj2 < 0) minj2 = 0;
          if (maxj2 > this.mapsize) { maxj2 = this.mapsize;
          }
          for (int m = mini2; m < maxi2; m++) {
            for (int n = minj2; n < maxj2; n++) {
              this.z[this.i][this.j] += Math.abs(this.weights[this.i][this.j][0] - this.weights[m][n][0]) + Math.abs(this.weights[this.i][this.j][1] - this.weights[m][n][1]);
            }
          }
        }
      }
    }
    
    // The radius shrinks by one every 250 cycles, so from 15 it reaches the floor of 3 at cycle
    // 3000.
    if (this.cycle % 250 == 0) {
      this.neighbourhood -= 1;
      if (this.neighbourhood < 3) this.neighbourhood = 3;
    }
  }
  
  /**
   * Each text element's position is a ring slot: text10 reads slot 0, text reads slot 1, and textN
   * reads slot N.
   */
  public double _method_for_text10_x() {
    return this.oldbesti[0];
  }
  
  public double _method_for_text10_y() { return this.oldbestj[0];
  }
  
  public double _method_for_text3_x() { return this.oldbesti[3];
  }
  
  public double _method_for_text3_y() { return this.oldbestj[3];
  }
  
  public double _method_for_text4_x() { return this.oldbesti[4];
  }
  
  public double _method_for_text4_y() { return this.oldbestj[4];
  }
  
  public double _method_for_text5_x() { return this.oldbesti[5];
  }
  
  public double _method_for_text5_y() { return this.oldbestj[5];
  }
  
  public double _method_for_text6_x() { return this.oldbesti[6];
  }
  
  public double _method_for_text6_y() { return this.oldbestj[6];
  }
  
  public double _method_for_text7_x() { return this.oldbesti[7];
  }
  
  public double _method_for_text7_y() { return this.oldbestj[7];
  }
  
  public double _method_for_text8_x() { return this.oldbesti[8];
  }
  
  public double _method_for_text8_y() { return this.oldbestj[8];
  }
  
  public double _method_for_text9_x() { return this.oldbesti[9];
  }
  
  public double _method_for_text9_y() { return this.oldbestj[9];
  }
  
  public double _method_for_text_x() { return this.oldbesti[1];
  }
  
  public double _method_for_text_y() { return this.oldbestj[1];
  }
  
  public double _method_for_text2_x() { return this.oldbesti[2];
  }
  
  public double _method_for_text2_y() { return this.oldbestj[2];
  }
  
  /**
   * Switches z to the local-difference mode; the plot changes on the next step, when z is
   * recomputed.
   */
  public void _method_for_Show_boundaries_button_action() { this.ledge = true;
  }
  
  public void _method_for_Show_SOM_button_action() { this.ledge = false;
  }
  
  /**
   * The control buttons forward to the base model's pause, reset, play and single-step handling.
   */
  public void _method_for_Pause_button_action() { _pause(); } public void _method_for_Reset_button_action() { _reset(); } public void _method_for_Play_button_action() { _play(); } public void _method_for_Step_button_action() { _step(); } 
  /**
   * Allocates every array at a fixed size; _initialization1 and _evolution1 index into these, so
   * they fail if this has not run.
   */
  public synchronized void reset() { this.weights = new double[300][300][7];
    this.z = new double[450][450];
    this.curves = new double[1000][2];
    this.xpoint = new double[20];
    for (int n = 0; n < 20; n++) this.xpoint[n] = 0.0;
    this.ypoint = new double[20];
    for (int n = 0; n < 20; n++) this.ypoint[n] = 0.0;
    this.xp = 0.0;
    this.yp = 0.0;
    this.oldbesti = new int[10];
    this.oldbestj = new int[10];
  }
  
  /**
   * Fills the model's initial values first, then resets the external hook.
   */
  public synchronized void initialize() { _initialization1();_resetSolvers(); }
  
  public synchronized void step() { _evolution1(); }
  
  public synchronized void update() {}
  
  /**
   * Drops all arrays; stepping or initializing afterwards fails until reset allocates them again.
   */
  public void _freeMemory() {
    this.weights = null;
    this.z = null;
    this.curves = null;
    this.xpoint = null;
    this.ypoint = null;
    this.oldbesti = null;
    this.oldbestj = null;
    System.gc();
  }
}
