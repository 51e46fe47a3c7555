/*
 * Builds the Swing window for a self-organizing map simulation and keeps its display variables in
 * step with the public fields of the SOM1 model. The constructor registers the simulation and
 * model as targets, resets the model, and builds the element tree in createControl. It then pushes
 * the initial values and registers one listener per model variable. propagateValues copies every
 * model field into the view variable of the same name. read(String) copies one named view variable
 * back into the model, clipping arrays to the model's own lengths. reset restores the constant
 * properties set in createControl and then calls the inherited reset.
 */
package EllaNor.sOM1;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;
import org.opensourcephysics.ejs.control.displayejs.ControlText;
import org.opensourcephysics.ejs.control.drawables.ControlZGridPlot;
import org.opensourcephysics.ejs.control.drawables.Plot2DWrapper;
import org.opensourcephysics.ejs.control.swing.ControlButton;
import org.opensourcephysics.ejs.control.swing.ControlCheckBox;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;
import org.opensourcephysics.ejs.control.swing.ControlFrame;
import org.opensourcephysics.ejs.control.swing.ControlLabel;
import org.opensourcephysics.ejs.control.swing.ControlPanel;
import org.opensourcephysics.ejs.control.swing.ControlParsedNumberField;
import org.opensourcephysics.ejs.control.swing.ControlSlider;

/**
 * This class draws the view for a simulation
 *
 */


class SOM1View extends EjsControl implements View {
/** 
 * This class stores all graphic elements with public access.
 * The variable names are the same as the object names in Ejs.
 */
  private SOM1Simulation  _simulation = null;
  /**
   * Set in the constructor by casting simulation.getModel(); read(String) writes into its public
   * fields and propagateValues reads them, so both depend on this reference.
   */
  private SOM1  _model = null;
  /**
   * Each private control field pairs with the public field below it; the public one receives, in
   * createControl, the Swing or display object that getObject returns for the element of the same
   * name.
   */
  private ControlFrame  _dummy_Frame;
  /**
   * Set from the element named Frame, the top-level window that every visible element hangs under,
   * directly or through a panel.
   */
  public Component  Frame;
  private ControlDrawingPanel  _dummy_DrawingPanel;
  /**
   * Drawing area placed in the center of Frame; its x and y maxima are bound to the model variable
   * mapsize, while the minima stay fixed at -2.0.
   */
  public InteractivePanel  DrawingPanel;
  private ControlZGridPlot  _dummy_GridPlot;
  /**
   * Colored grid plot drawn inside DrawingPanel from the model's z array.
   */
  public Plot2DWrapper  GridPlot;
  private ControlText  _dummy_text10;
  /**
   * text10 shows label0 even though its name ends in 10; text shows label1, and text2 to text9
   * show label2 to label9. Each one's position comes from model methods evaluated on update.
   */
  public InteractiveText  text10;
  private ControlText  _dummy_text3;
  public InteractiveText  text3;
  private ControlText  _dummy_text4;
  public InteractiveText  text4;
  private ControlText  _dummy_text5;
  public InteractiveText  text5;
  private ControlText  _dummy_text6;
  public InteractiveText  text6;
  private ControlText  _dummy_text7;
  public InteractiveText  text7;
  private ControlText  _dummy_text8;
  public InteractiveText  text8;
  private ControlText  _dummy_text9;
  public InteractiveText  text9;
  private ControlText  _dummy_text;
  public InteractiveText  text;
  private ControlText  _dummy_text2;
  public InteractiveText  text2;
  private ControlPanel  _dummy_Panel;
  /**
   * Left-hand vertical column of Frame that holds the Interaction panel, the Parameters panel and
   * the credit panel.
   */
  public JPanel  Panel;
  private ControlPanel  _dummy_Panel2;
  public JPanel  Panel2;
  private ControlButton  _dummy_Show_boundaries_button;
  /**
   * The six buttons sit in Panel2. Each click calls the matching _model._method_for_..._action()
   * and then updateAfterModelAction().
   */
  public JButton  Show_boundaries_button;
  private ControlButton  _dummy_Show_SOM_button;
  public JButton  Show_SOM_button;
  private ControlButton  _dummy_Pause_button;
  public JButton  Pause_button;
  private ControlButton  _dummy_Reset_button;
  public JButton  Reset_button;
  private ControlButton  _dummy_Play_button;
  public JButton  Play_button;
  private ControlButton  _dummy_Step_button;
  public JButton  Step_button;
  private ControlPanel  _dummy_panel;
  public JPanel  panel;
  private ControlSlider  _dummy_Neighborhood_size_slider;
  /**
   * Slider bound to the model's neighbourhood field, limited to values from 1 to 20.
   */
  public JSlider  Neighborhood_size_slider;
  private ControlParsedNumberField  _dummy_Cycle_number_display;
  /**
   * Number field bound to the model's cycle counter.
   */
  public JTextField  Cycle_number_display;
  private ControlCheckBox  _dummy_Autoscaleplot_check_box;
  /**
   * Checkbox bound to autoscaleplot, the same variable that drives the grid plot's autoscaleZ
   * property.
   */
  public JCheckBox  Autoscaleplot_check_box;
  private ControlCheckBox  _dummy_checkBox;
  /**
   * Checkbox bound to showlabel.
   */
  public JCheckBox  checkBox;
  private ControlPanel  _dummy_Panel3;
  public JPanel  Panel3;
  private ControlLabel  _dummy_label2;
  /**
   * The two credit labels inside Panel3.
   */
  public JLabel  label2;
  private ControlLabel  _dummy_label;
  public JLabel  label;

  /**
   * Builds the complete view for the given simulation; the XML name and frame go straight to the
   * EjsControl constructor. The steps below run in a fixed sequence: targets, model reset,
   * initialize, element creation with two update passes, and listeners last.
   */
  public SOM1View(SOM1Simulation simulation, String _xmlName, Frame _frame) {
    super(simulation,_xmlName,_frame);
    _simulation = simulation;
    // Throws ClassCastException if the simulation's model is not a SOM1. Everything below,
    // including reset on the next lines, uses _model.
    _model = (SOM1) simulation.getModel();
    // Registering these names lets the action strings in createControl, such as "_model._onExit()"
    // and "_model._method_for_Step_button_action()", refer to these objects.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Running reset before initialize and createControl means the model's arrays exist before
    // read(String) and propagateValues dereference them, for example _model.weights.length.
    _model.reset(); // initialization required before view is created
    initialize(); // required to create the view

    // Both update passes and the element creation run with simulation updating switched off; it is
    // switched back on only after the view is complete and before the listeners are added.
    setUpdateSimulation(false);
    try {
      // jnlp.codebase is read as a system property. When it is not set, System.getProperty returns
      // null and the URL constructor throws; the empty catch swallows this and leaves the user
      // codebase unchanged.
      setUserCodebase (new URL(System.getProperty("jnlp.codebase")));
    }catch(Exception exc) { }
    update(); // read initial values from the view
    // Elements exist only from here on, so the update on the line after next is the first one that
    // can reach the widgets.
    createControl(); // creates the hierarchy of the view and fills elements
    addElementsMenuEntries();
    update(); // propagate model initial values to the view
    setUpdateSimulation(true);

    // add listeners for variables to be observed
    addListener("weights" , "apply(\"weights\")");
    addListener("mapsize" , "apply(\"mapsize\")");
    addListener("i" , "apply(\"i\")");
    addListener("j" , "apply(\"j\")");
    addListener("k" , "apply(\"k\")");
    addListener("c1" , "apply(\"c1\")");
    addListener("c2" , "apply(\"c2\")");
    addListener("c3" , "apply(\"c3\")");
    addListener("cycle" , "apply(\"cycle\")");
    addListener("z" , "apply(\"z\")");
    addListener("r" , "apply(\"r\")");
    addListener("xa" , "apply(\"xa\")");
    addListener("ya" , "apply(\"ya\")");
    addListener("za" , "apply(\"za\")");
    addListener("theta" , "apply(\"theta\")");
    addListener("phi" , "apply(\"phi\")");
    addListener("complexity" , "apply(\"complexity\")");
    addListener("mult1" , "apply(\"mult1\")");
    addListener("mult2" , "apply(\"mult2\")");
    addListener("adjustment" , "apply(\"adjustment\")");
    addListener("curves" , "apply(\"curves\")");
    addListener("neighbourhood" , "apply(\"neighbourhood\")");
    addListener("ledge" , "apply(\"ledge\")");
    // oldmapsize, oldbesti and oldbestj are handled like any other variable; no element in
    // createControl binds them to a property.
    addListener("oldmapsize" , "apply(\"oldmapsize\")");
    addListener("xpoint" , "apply(\"xpoint\")");
    addListener("ypoint" , "apply(\"ypoint\")");
    addListener("pointchoice" , "apply(\"pointchoice\")");
    addListener("xp" , "apply(\"xp\")");
    addListener("yp" , "apply(\"yp\")");
    addListener("autoscaleplot" , "apply(\"autoscaleplot\")");
    addListener("besti" , "apply(\"besti\")");
    addListener("bestj" , "apply(\"bestj\")");
    addListener("showlabel" , "apply(\"showlabel\")");
    addListener("labelcounter" , "apply(\"labelcounter\")");
    // label0 to label9 feed the %labelN% text expressions of the ten text elements on the drawing
    // panel.
    addListener("label0" , "apply(\"label0\")");
    addListener("label1" , "apply(\"label1\")");
    addListener("label2" , "apply(\"label2\")");
    addListener("label3" , "apply(\"label3\")");
    addListener("label4" , "apply(\"label4\")");
    addListener("label5" , "apply(\"label5\")");
    addListener("label6" , "apply(\"label6\")");
    addListener("label7" , "apply(\"label7\")");
    addListener("label8" , "apply(\"label8\")");
    addListener("label9" , "apply(\"label9\")");
    addListener("oldbesti" , "apply(\"oldbesti\")");
    addListener("oldbestj" , "apply(\"oldbestj\")");
  }

  /**
   * Does nothing; values move from the view into the model only through read(String), one variable
   * name at a time.
   */
  public void read() {
  }

  /**
   * Copies the view variable named _name into the model field of the same name. Every branch is a
   * separate if, but the names are distinct, so at most one branch runs. An unknown name changes
   * nothing, and because each comparison puts the constant first, a null _name matches no branch
   * instead of throwing.
   */
  public void read(final String _name) {
    if("weights".equals(_name)) { // from observable to inner value
      // The cast throws ClassCastException if the stored object is not a double[][][]. A null
      // object fails at _value.length with NullPointerException.
      double [][][]  _value = (double[][][]) getValue("weights").getObject();
      // The copy is clipped at every level to the shorter of the two arrays. With a view array of
      // 12 rows and a model array of 10, only rows 0 to 9 are written; with 8 rows, model rows 8
      // and 9 keep their old values. The model array is never replaced here, so the model alone
      // decides its shape.
      int _length0 = _value.length;
      if(_length0>_model.weights.length) {
        _length0 = _model.weights.length;
      }
      for(int i0 = 0; i0<_length0; i0++) {
        // The clip is recomputed for each row, so rows of different lengths in either array are
        // matched one by one.
        int _length1 = _value[i0].length;
        if(_length1>_model.weights[i0].length) {
          _length1 = _model.weights[i0].length;
        }
        for(int i1 = 0; i1<_length1; i1++) {
          // The innermost dimension is clipped the same way; for example, view vectors of length 3
          // copied into model vectors of length 2 write only indices 0 and 1.
          int _length2 = _value[i0][i1].length;
          if(_length2>_model.weights[i0][i1].length) {
            _length2 = _model.weights[i0][i1].length;
          }
          for(int i2 = 0; i2<_length2; i2++) {
            _model.weights[i0][i1][i2] = _value[i0][i1][i2];
          }
        }
      }
    }
    if("mapsize".equals(_name)) { // from observable to inner value
      // Scalars are read through typed getters: getInt for the map size, indices, counters and
      // cycle, getDouble for the real-valued fields, getBoolean for flags and getString for
      // labels.
      _model.mapsize = getInt("mapsize");
    }
    if("i".equals(_name)) { // from observable to inner value
      _model.i = getInt("i");
    }
    if("j".equals(_name)) { // from observable to inner value
      _model.j = getInt("j");
    }
    if("k".equals(_name)) { // from observable to inner value
      _model.k = getInt("k");
    }
    if("c1".equals(_name)) { // from observable to inner value
      _model.c1 = getInt("c1");
    }
    if("c2".equals(_name)) { // from observable to inner value
      _model.c2 = getInt("c2");
    }
    if("c3".equals(_name)) { // from observable to inner value
      _model.c3 = getInt("c3");
    }
    if("cycle".equals(_name)) { // from observable to inner value
      _model.cycle = getInt("cycle");
    }
    if("z".equals(_name)) { // from observable to inner value
      // Same clipped two-level copy as weights; z is the array the grid plot draws from.
      double [][]  _value = (double[][]) getValue("z").getObject();
      int _length0 = _value.length;
      if(_length0>_model.z.length) {
        _length0 = _model.z.length;
      }
      for(int i0 = 0; i0<_length0; i0++) {
        int _length1 = _value[i0].length;
        if(_length1>_model.z[i0].length) {
          _length1 = _model.z[i0].length;
        }
        for(int i1 = 0; i1<_length1; i1++) {
          _model.z[i0][i1] = _value[i0][i1];
        }
      }
    }
    if("r".equals(_name)) { // from observable to inner value
      _model.r = getDouble("r");
    }
    if("xa".equals(_name)) { // from observable to inner value
      _model.xa = getDouble("xa");
    }
    if("ya".equals(_name)) { // from observable to inner value
      _model.ya = getDouble("ya");
    }
    if("za".equals(_name)) { // from observable to inner value
      _model.za = getDouble("za");
    }
    if("theta".equals(_name)) { // from observable to inner value
      _model.theta = getDouble("theta");
    }
    if("phi".equals(_name)) { // from observable to inner value
      _model.phi = getDouble("phi");
    }
    if("complexity".equals(_name)) { // from observable to inner value
      _model.complexity = getDouble("complexity");
    }
    if("mult1".equals(_name)) { // from observable to inner value
      _model.mult1 = getDouble("mult1");
    }
    if("mult2".equals(_name)) { // from observable to inner value
      _model.mult2 = getDouble("mult2");
    }
    if("adjustment".equals(_name)) { // from observable to inner value
      _model.adjustment = getDouble("adjustment");
    }
    if("curves".equals(_name)) { // from observable to inner value
      // curves uses the same clipped copy into the model's existing rows.
      double [][]  _value = (double[][]) getValue("curves").getObject();
      int _length0 = _value.length;
      if(_length0>_model.curves.length) {
        _length0 = _model.curves.length;
      }
      for(int i0 = 0; i0<_length0; i0++) {
        int _length1 = _value[i0].length;
        if(_length1>_model.curves[i0].length) {
          _length1 = _model.curves[i0].length;
        }
        for(int i1 = 0; i1<_length1; i1++) {
          _model.curves[i0][i1] = _value[i0][i1];
        }
      }
    }
    if("neighbourhood".equals(_name)) { // from observable to inner value
      _model.neighbourhood = getInt("neighbourhood");
    }
    if("ledge".equals(_name)) { // from observable to inner value
      // ledge, autoscaleplot and showlabel arrive as booleans; the last two are bound to the
      // checkboxes built in createControl.
      _model.ledge = getBoolean("ledge");
    }
    if("oldmapsize".equals(_name)) { // from observable to inner value
      _model.oldmapsize = getInt("oldmapsize");
    }
    if("xpoint".equals(_name)) { // from observable to inner value
      // One-dimensional arrays copy the first min(view length, model length) entries; for example,
      // a view array of 5 copied into a model array of 3 writes indices 0 to 2.
      double []  _value = (double[]) getValue("xpoint").getObject();
      int _length0 = _value.length;
      if(_length0>_model.xpoint.length) {
        _length0 = _model.xpoint.length;
      }
      for(int i0 = 0; i0<_length0; i0++) {  // model xpoint is 1D
        _model.xpoint[i0] = _value[i0];
      }
    }
    if("ypoint".equals(_name)) { // from observable to inner value
      double []  _value = (double[]) getValue("ypoint").getObject();
      int _length0 = _value.length;
      if(_length0>_model.ypoint.length) {
        _length0 = _model.ypoint.length;
      }
      for(int i0 = 0; i0<_length0; i0++) {  // model ypoint is 1D
        _model.ypoint[i0] = _value[i0];
      }
    }
    if("pointchoice".equals(_name)) { // from observable to inner value
      _model.pointchoice = getInt("pointchoice");
    }
    if("xp".equals(_name)) { // from observable to inner value
      _model.xp = getDouble("xp");
    }
    if("yp".equals(_name)) { // from observable to inner value
      _model.yp = getDouble("yp");
    }
    if("autoscaleplot".equals(_name)) { // from observable to inner value
      _model.autoscaleplot = getBoolean("autoscaleplot");
    }
    if("besti".equals(_name)) { // from observable to inner value
      _model.besti = getInt("besti");
    }
    if("bestj".equals(_name)) { // from observable to inner value
      _model.bestj = getInt("bestj");
    }
    if("showlabel".equals(_name)) { // from observable to inner value
      // showlabel changes here when the "Show data labels" checkbox is ticked, since that checkbox
      // is bound to this variable.
      _model.showlabel = getBoolean("showlabel");
    }
    if("labelcounter".equals(_name)) { // from observable to inner value
      _model.labelcounter = getInt("labelcounter");
    }
    if("label0".equals(_name)) { // from observable to inner value
      // label0 to label9 are strings shown on the drawing panel through the %labelN% text
      // expressions.
      _model.label0 = getString("label0");
    }
    if("label1".equals(_name)) { // from observable to inner value
      _model.label1 = getString("label1");
    }
    if("label2".equals(_name)) { // from observable to inner value
      _model.label2 = getString("label2");
    }
    if("label3".equals(_name)) { // from observable to inner value
      _model.label3 = getString("label3");
    }
    if("label4".equals(_name)) { // from observable to inner value
      _model.label4 = getString("label4");
    }
    if("label5".equals(_name)) { // from observable to inner value
      _model.label5 = getString("label5");
    }
    if("label6".equals(_name)) { // from observable to inner value
      _model.label6 = getString("label6");
    }
    if("label7".equals(_name)) { // from observable to inner value
      _model.label7 = getString("label7");
    }
    if("label8".equals(_name)) { // from observable to inner value
      _model.label8 = getString("label8");
    }
    if("label9".equals(_name)) { // from observable to inner value
      _model.label9 = getString("label9");
    }
    if("oldbesti".equals(_name)) { // from observable to inner value
      // oldbesti and oldbestj hold ints, so the cast is to int[]; they are copied with the same
      // clip as xpoint.
      int []  _value = (int[]) getValue("oldbesti").getObject();
      int _length0 = _value.length;
      if(_length0>_model.oldbesti.length) {
        _length0 = _model.oldbesti.length;
      }
      for(int i0 = 0; i0<_length0; i0++) {  // model oldbesti is 1D
        _model.oldbesti[i0] = _value[i0];
      }
    }
    if("oldbestj".equals(_name)) { // from observable to inner value
      int []  _value = (int[]) getValue("oldbestj").getObject();
      int _length0 = _value.length;
      if(_length0>_model.oldbestj.length) {
        _length0 = _model.oldbestj.length;
      }
      for(int i0 = 0; i0<_length0; i0++) {  // model oldbestj is 1D
        _model.oldbestj[i0] = _value[i0];
      }
    }
  }

  /**
   * Pushes every model field into the view variable of the same name, and adds the simulation's
   * playing and paused state. Arrays are passed as the model's own array references. The order
   * follows the listener list in the constructor and the branches of read(String).
   */
  public void propagateValues() {
    // _isPlaying and _isPaused have no model field and no read branch; they come from the
    // simulation and flow only toward the view.
    setValue("_isPlaying" , _simulation.isPlaying());
    setValue("_isPaused" , _simulation.isPaused());
    // weights, z, curves, xpoint, ypoint, oldbesti and oldbestj are the array-valued variables;
    // the rest are scalars or strings.
    setValue("weights" , _model.weights);
    setValue("mapsize" , _model.mapsize);
    setValue("i" , _model.i);
    setValue("j" , _model.j);
    setValue("k" , _model.k);
    setValue("c1" , _model.c1);
    setValue("c2" , _model.c2);
    setValue("c3" , _model.c3);
    setValue("cycle" , _model.cycle);
    setValue("z" , _model.z);
    setValue("r" , _model.r);
    setValue("xa" , _model.xa);
    setValue("ya" , _model.ya);
    setValue("za" , _model.za);
    setValue("theta" , _model.theta);
    setValue("phi" , _model.phi);
    setValue("complexity" , _model.complexity);
    setValue("mult1" , _model.mult1);
    setValue("mult2" , _model.mult2);
    setValue("adjustment" , _model.adjustment);
    setValue("curves" , _model.curves);
    setValue("neighbourhood" , _model.neighbourhood);
    setValue("ledge" , _model.ledge);
    setValue("oldmapsize" , _model.oldmapsize);
    setValue("xpoint" , _model.xpoint);
    setValue("ypoint" , _model.ypoint);
    setValue("pointchoice" , _model.pointchoice);
    setValue("xp" , _model.xp);
    setValue("yp" , _model.yp);
    setValue("autoscaleplot" , _model.autoscaleplot);
    setValue("besti" , _model.besti);
    setValue("bestj" , _model.bestj);
    setValue("showlabel" , _model.showlabel);
    setValue("labelcounter" , _model.labelcounter);
    // These ten strings are what the %label0% to %label9% expressions of the text elements
    // display.
    setValue("label0" , _model.label0);
    setValue("label1" , _model.label1);
    setValue("label2" , _model.label2);
    setValue("label3" , _model.label3);
    setValue("label4" , _model.label4);
    setValue("label5" , _model.label5);
    setValue("label6" , _model.label6);
    setValue("label7" , _model.label7);
    setValue("label8" , _model.label8);
    setValue("label9" , _model.label9);
    setValue("oldbesti" , _model.oldbesti);
    setValue("oldbestj" , _model.oldbestj);
  }

/** 
 * This method creates the full view in the order given in the XML file
 */
  private void createControl() {
    // The first element is a frame named _TOP_SECRET_ that stays invisible, 100 by 100 with a
    // green background. No later element names it as a parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
                .setProperty("waitForReset" , "true")
                .setProperty("visible" , "false")
                .setProperty("background" , "green")
                .setProperty("size" , "100,100");
    // Main window. Setting exit to true with onExit running _model._onExit() links closing the
    // window to the model. The title and size are passed to translateString with a key and an
    // English default, and the vbox layout stacks the children vertically.
    Frame = (Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("exit" , "true")
                .setProperty("onExit" , "_model._onExit()")
                .setProperty("waitForReset" , "true")
                .setProperty("title" , _simulation.translateString("View.Frame.title" , "Self-organizing map based on random data"))
                .setProperty("layout" , "vbox")
                .setProperty("visible" , "true")
                .setProperty("size" , _simulation.translateString("View.Frame.size" , "\"600,650\""))
                .getObject();
    // Autoscaling is off, so the x and y axes run from -2.0 to the current value of mapsize. The
    // maximum properties name the model variable rather than a number, so with mapsize 20 both
    // axes span -2.0 to 20.
    DrawingPanel = (InteractivePanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("position" , "center")
                .setProperty("parent" , "Frame")
                .setProperty("autoscaleX" , "false")
                .setProperty("autoscaleY" , "false")
                .setProperty("minimumX" , "-2.0")
                .setProperty("maximumX" , "mapsize")
                .setProperty("minimumY" , "-2.0")
                .setProperty("maximumY" , "mapsize")
                .getObject();
    // The grid plot takes its values from z. When autoscaleplot is false, colors span the fixed z
    // range 0 to 40 in 56 levels of REDBLUESHADE. Its own x and y ranges, 0 to 452, are set
    // independently of the panel axes.
    GridPlot = (Plot2DWrapper) addNamed("org.opensourcephysics.ejs.control.drawables.ControlZGridPlot", "GridPlot")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "DrawingPanel")
                .setProperty("z" , "z")
                .setProperty("autoscaleZ" , "autoscaleplot")
                .setProperty("minimumZ" , "0")
                .setProperty("maximumZ" , "40")
                .setProperty("minimumX" , "0")
                .setProperty("maximumX" , "452")
                .setProperty("minimumY" , "0")
                .setProperty("maximumY" , "452")
                .setProperty("levels" , "56")
                .setProperty("colormode" , "REDBLUESHADE")
                .setProperty("showgrid" , "false")
                .getObject();
    // Values wrapped in % are expressions rather than literal text. x and y call model methods,
    // and the text shows the current label0. All ten text elements share white Dialog plain 14.
    text10 = (InteractiveText) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "text10")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "DrawingPanel")
                .setProperty("x" , "%_model._method_for_text10_x()%")
                .setProperty("y" , "%_model._method_for_text10_y()%")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text10.text" , "%label0%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14")
                .getObject();
    // text3 to text9 repeat the same pattern, each reading its own position methods and label3 to
    // label9.
    text3 = (InteractiveText) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "text3")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "DrawingPanel")
                .setProperty("x" , "%_model._method_for_text3_x()%")
                .setProperty("y" , "%_model._method_for_text3_y()%")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text3.text" , "%label3%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14")
                .getObject();
    text4 = (InteractiveText) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "text4")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "DrawingPanel")
                .setProperty("x" , "%_model._method_for_text4_x()%")
                .setProperty("y" , "%_model._method_for_text4_y()%")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text4.text" , "%label4%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14")
                .getObject();
    text5 = (InteractiveText) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "text5")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "DrawingPanel")
                .setProperty("x" , "%_model._method_for_text5_x()%")
                .setProperty("y" , "%_model._method_for_text5_y()%")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text5.text" , "%label5%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14")
                .getObject();
    text6 = (InteractiveText) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "text6")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "DrawingPanel")
                .setProperty("x" , "%_model._method_for_text6_x()%")
                .setProperty("y" , "%_model._method_for_text6_y()%")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text6.text" , "%label6%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14")
                .getObject();
    text7 = (InteractiveText) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "text7")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "DrawingPanel")
                .setProperty("x" , "%_model._method_for_text7_x()%")
                .setProperty("y" , "%_model._method_for_text7_y()%")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text7.text" , "%label7%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14")
                .getObject();
    text8 = (InteractiveText) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "text8")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "DrawingPanel")
                .setProperty("x" , "%_model._method_for_text8_x()%")
                .setProperty("y" , "%_model._method_for_text8_y()%")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text8.text" , "%label8%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14")
                .getObject();
    text9 = (InteractiveText) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "text9")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "DrawingPanel")
                .setProperty("x" , "%_model._method_for_text9_x()%")
                .setProperty("y" , "%_model._method_for_text9_y()%")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text9.text" , "%label9%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14")
                .getObject();
    // Here the element names and labels part ways: text shows label1 and text2 shows label2.
    text = (InteractiveText) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "text")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "DrawingPanel")
                .setProperty("x" , "%_model._method_for_text_x()%")
                .setProperty("y" , "%_model._method_for_text_y()%")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text.text" , "%label1%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14")
                .getObject();
    text2 = (InteractiveText) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "text2")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "DrawingPanel")
                .setProperty("x" , "%_model._method_for_text2_x()%")
                .setProperty("y" , "%_model._method_for_text2_y()%")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text2.text" , "%label2%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14")
                .getObject();
    // Vertical panel on the west side of Frame. Panel2, panel and Panel3 below all name it as
    // their parent.
    Panel = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("position" , "west")
                .setProperty("parent" , "Frame")
                .setProperty("layout" , "vbox")
                .getObject();
    // Titled "Interaction" and laid out as a centered flow with zero gaps; the six buttons below
    // are its children.
    Panel2 = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel2")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("position" , "north")
                .setProperty("parent" , "Panel")
                .setProperty("layout" , "flow:center,0,0")
                .setProperty("borderType" , "TITLED")
                .setProperty("borderTitle" , _simulation.translateString("View.Panel2.borderTitle" , "Interaction"))
                .getObject();
    // The button's action calls a model method. Like every element here, it also runs
    // updateAfterModelAction() as its second action.
    Show_boundaries_button = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Show_boundaries_button")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("position" , "center")
                .setProperty("parent" , "Panel2")
                .setProperty("text" , _simulation.translateString("View.Show_boundaries_button.text" , "Show boundaries"))
                .setProperty("action" , "_model._method_for_Show_boundaries_button_action()")
                .getObject();
    Show_SOM_button = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Show_SOM_button")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("position" , "south")
                .setProperty("parent" , "Panel2")
                .setProperty("text" , _simulation.translateString("View.Show_SOM_button.text" , "Show SOM"))
                .setProperty("action" , "_model._method_for_Show_SOM_button_action()")
                .getObject();
    Pause_button = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Pause_button")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("position" , "center")
                .setProperty("parent" , "Panel2")
                .setProperty("text" , _simulation.translateString("View.Pause_button.text" , "Pause"))
                .setProperty("action" , "_model._method_for_Pause_button_action()")
                .getObject();
    // Reset, Play and Step give no position; they join Panel2's flow layout in the order they are
    // created.
    Reset_button = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Reset_button")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "Panel2")
                .setProperty("text" , _simulation.translateString("View.Reset_button.text" , "Reset"))
                .setProperty("action" , "_model._method_for_Reset_button_action()")
                .getObject();
    Play_button = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Play_button")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "Panel2")
                .setProperty("text" , _simulation.translateString("View.Play_button.text" , "Play"))
                .setProperty("action" , "_model._method_for_Play_button_action()")
                .getObject();
    Step_button = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Step_button")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "Panel2")
                .setProperty("text" , _simulation.translateString("View.Step_button.text" , "Step"))
                .setProperty("action" , "_model._method_for_Step_button_action()")
                .getObject();
    // Titled "Parameters"; it holds the neighbourhood slider, the cycle field and both checkboxes.
    panel = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "Panel")
                .setProperty("layout" , "flow:center,0,0")
                .setProperty("borderType" , "TITLED")
                .setProperty("borderTitle" , _simulation.translateString("View.panel.borderTitle" , "Parameters"))
                .getObject();
    // Moving the slider sets neighbourhood to a value from 1 to 20. The format pattern prints that
    // value after "Neighborhood = ".
    Neighborhood_size_slider = (JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Neighborhood_size_slider")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "panel")
                .setProperty("variable" , "neighbourhood")
                .setProperty("minimum" , "1")
                .setProperty("maximum" , "20")
                .setProperty("format" , _simulation.translateString("View.Neighborhood_size_slider.format" , "Neighborhood = 00"))
                .getObject();
    // Bound to cycle, so the field shows the model's cycle count through the given format.
    Cycle_number_display = (JTextField) addNamed("org.opensourcephysics.ejs.control.swing.ControlParsedNumberField", "Cycle_number_display")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("position" , "center")
                .setProperty("parent" , "panel")
                .setProperty("variable" , "cycle")
                .setProperty("format" , _simulation.translateString("View.Cycle_number_display.format" , "Cycle: 00000"))
                .getObject();
    // Because autoscaleplot also drives the grid plot's autoscaleZ, ticking this box switches the
    // plot between the fixed 0 to 40 range and autoscaling.
    Autoscaleplot_check_box = (JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "Autoscaleplot_check_box")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "panel")
                .setProperty("variable" , "autoscaleplot")
                .setProperty("text" , _simulation.translateString("View.Autoscaleplot_check_box.text" , "Autoscale plot"))
                .getObject();
    // showlabel is not bound to any other property in this view; the text elements show whatever
    // label0 to label9 hold.
    checkBox = (JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "checkBox")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "panel")
                .setProperty("variable" , "showlabel")
                .setProperty("text" , _simulation.translateString("View.checkBox.text" , "Show data labels"))
                .getObject();
    // Bottom panel of the column with a line border; it holds the two credit labels.
    Panel3 = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel3")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("position" , "south")
                .setProperty("parent" , "Panel")
                .setProperty("layout" , "flow:center,0,0")
                .setProperty("borderType" , "LINE")
                .getObject();
    label2 = (JLabel) addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "label2")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("parent" , "Panel3")
                .setProperty("text" , _simulation.translateString("View.label2.text" , "An application from: "))
                .getObject();
    // Credit text in red Dialog bold 12, placed after label2 in Panel3's flow layout.
    label = (JLabel) addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "label")
                .setProperty("_ejs_SecondAction_" , "updateAfterModelAction()")
                .setProperty("position" , "center")
                .setProperty("parent" , "Panel3")
                .setProperty("text" , _simulation.translateString("View.label.text" , "Applications of Artificial Intelligence in Chemistry and Biology: A Handbook"))
                .setProperty("foreground" , "RED")
                .setProperty("font" , "Dialog,BOLD,12")
                .getObject();
    }

/** 
 * This method is called by Ejs to reset the view to initial default values
 */
  public void reset() {
    // Only constant properties are restored. Properties bound to model variables or expressions,
    // such as the mapsize maxima, z, autoscaleZ, text positions and widget variables, are left as
    // createControl set them. So are structural ones like parent, layout, position and action.
    getElement("Frame")
                .setProperty("title" , _simulation.translateString("View.Frame.title" , "Self-organizing map based on random data"))
                .setProperty("visible" , "true");
    // Restores autoscale off and the -2.0 minima. The maxima are not touched because they follow
    // mapsize.
    getElement("DrawingPanel")
                .setProperty("autoscaleX" , "false")
                .setProperty("autoscaleY" , "false")
                .setProperty("minimumX" , "-2.0")
                .setProperty("minimumY" , "-2.0");
    // Puts the grid plot back to the fixed 0 to 40 z range, the 0 to 452 x and y ranges, 56 levels
    // and REDBLUESHADE.
    getElement("GridPlot")
                .setProperty("minimumZ" , "0")
                .setProperty("maximumZ" , "40")
                .setProperty("minimumX" , "0")
                .setProperty("maximumX" , "452")
                .setProperty("minimumY" , "0")
                .setProperty("maximumY" , "452")
                .setProperty("levels" , "56")
                .setProperty("colormode" , "REDBLUESHADE")
                .setProperty("showgrid" , "false");
    // The %labelN% expressions are reapplied, so after reset the texts still follow the model's
    // label strings.
    getElement("text10")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text10.text" , "%label0%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14");
    getElement("text3")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text3.text" , "%label3%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14");
    getElement("text4")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text4.text" , "%label4%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14");
    getElement("text5")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text5.text" , "%label5%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14");
    getElement("text6")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text6.text" , "%label6%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14");
    getElement("text7")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text7.text" , "%label7%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14");
    getElement("text8")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text8.text" , "%label8%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14");
    getElement("text9")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text9.text" , "%label9%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14");
    getElement("text")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text.text" , "%label1%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14");
    getElement("text2")
                .setProperty("enabled" , "true")
                .setProperty("text" , _simulation.translateString("View.text2.text" , "%label2%"))
                .setProperty("color" , "WHITE")
                .setProperty("font" , "Dialog,PLAIN,14");
    // Panel has no constant property besides its layout, so it is only looked up.
    getElement("Panel");
    getElement("Panel2")
                .setProperty("borderType" , "TITLED")
                .setProperty("borderTitle" , _simulation.translateString("View.Panel2.borderTitle" , "Interaction"));
    getElement("Show_boundaries_button")
                .setProperty("text" , _simulation.translateString("View.Show_boundaries_button.text" , "Show boundaries"));
    getElement("Show_SOM_button")
                .setProperty("text" , _simulation.translateString("View.Show_SOM_button.text" , "Show SOM"));
    getElement("Pause_button")
                .setProperty("text" , _simulation.translateString("View.Pause_button.text" , "Pause"));
    getElement("Reset_button")
                .setProperty("text" , _simulation.translateString("View.Reset_button.text" , "Reset"));
    getElement("Play_button")
                .setProperty("text" , _simulation.translateString("View.Play_button.text" , "Play"));
    getElement("Step_button")
                .setProperty("text" , _simulation.translateString("View.Step_button.text" , "Step"));
    getElement("panel")
                .setProperty("borderType" , "TITLED")
                .setProperty("borderTitle" , _simulation.translateString("View.panel.borderTitle" , "Parameters"));
    // Restores the slider's 1 to 20 range and format; its binding to neighbourhood stays in place.
    getElement("Neighborhood_size_slider")
                .setProperty("minimum" , "1")
                .setProperty("maximum" , "20")
                .setProperty("format" , _simulation.translateString("View.Neighborhood_size_slider.format" , "Neighborhood = 00"));
    getElement("Cycle_number_display")
                .setProperty("format" , _simulation.translateString("View.Cycle_number_display.format" , "Cycle: 00000"));
    getElement("Autoscaleplot_check_box")
                .setProperty("text" , _simulation.translateString("View.Autoscaleplot_check_box.text" , "Autoscale plot"));
    getElement("checkBox")
                .setProperty("text" , _simulation.translateString("View.checkBox.text" , "Show data labels"));
    // Only the border is reset; the flow layout and position set in createControl remain.
    getElement("Panel3")
                .setProperty("borderType" , "LINE");
    getElement("label2")
                .setProperty("text" , _simulation.translateString("View.label2.text" , "An application from: "));
    getElement("label")
                .setProperty("text" , _simulation.translateString("View.label.text" , "Applications of Artificial Intelligence in Chemistry and Biology: A Handbook"))
                .setProperty("foreground" , "RED")
                .setProperty("font" , "Dialog,BOLD,12");
    // The inherited reset runs last, after every element's constant properties have been restored.
    super.reset();
  }

}
