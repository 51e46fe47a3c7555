/*
 * Wires the model to a newly created view and sets the run parameters: 25 frames per second, with
 * one model step per frame. It also lists the single window "Frame" and applies translated or
 * default texts to the view's elements. setViewLocale binds the text elements to the model's label
 * fields through %label…% placeholders, so a label string changed in the model changes what is
 * drawn.
 */
package EllaNor.sOM1;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.opensourcephysics.ejs.Simulation;

class SOM1Simulation
  extends Simulation
{
  public SOM1Simulation(SOM1 _model, String _startPage, Frame _frame, URL _codebase, boolean _manualChange)
  {
    // The model is registered and its _simulation field set before the view is built, so both
    // links exist once the view constructor runs.
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    setView(_model._view = new SOM1View(this, _startPage, _frame));
    // At 25 steps per second, a 250-cycle shrink of the neighbourhood happens about every 10
    // seconds of play.
    setFPS(25);
    setStepsPerDisplay(1);
    // Both branches reset the model and enable autoplay; manualChange only chooses whether
    // autoplay is enabled before or after the reset.
    if (_manualChange) {
      setAutoplay(true);
      reset();
    }
    else {
      reset();
      setAutoplay(true);
    }
    addDescriptionPage("Intro Page", "SOM1_Intro 1.html");
  }
  
  /**
   * "Frame" is the only window name listed, and it is the name the applet captures.
   */
  public ArrayList getWindowsList() {
    ArrayList s_windowsList = new ArrayList();
    s_windowsList.add("Frame");
    return s_windowsList;
  }
  
  protected void setViewLocale() {
    // Each translateString falls back to the given default when no translation exists for the key.
    getView().getElement("Frame").setProperty("title", translateString("View.Frame.title", "Self-organizing map based on random data")).setProperty("size", translateString("View.Frame.size", "\"600,650\""));
    
    getView().getElement("DrawingPanel");
    getView().getElement("GridPlot");
    // The placeholders pair text elements with label fields: text10 shows label0, text shows
    // label1, and textN shows labelN, matching the ring slots whose positions SOM1 reports.
    getView().getElement("text10").setProperty("text", translateString("View.text10.text", "%label0%"));
    getView().getElement("text3").setProperty("text", translateString("View.text3.text", "%label3%"));
    getView().getElement("text4").setProperty("text", translateString("View.text4.text", "%label4%"));
    getView().getElement("text5").setProperty("text", translateString("View.text5.text", "%label5%"));
    getView().getElement("text6").setProperty("text", translateString("View.text6.text", "%label6%"));
    getView().getElement("text7").setProperty("text", translateString("View.text7.text", "%label7%"));
    getView().getElement("text8").setProperty("text", translateString("View.text8.text", "%label8%"));
    getView().getElement("text9").setProperty("text", translateString("View.text9.text", "%label9%"));
    getView().getElement("text").setProperty("text", translateString("View.text.text", "%label1%"));
    getView().getElement("text2").setProperty("text", translateString("View.text2.text", "%label2%"));
    
    getView().getElement("Panel");
    getView().getElement("Panel2").setProperty("borderTitle", translateString("View.Panel2.borderTitle", "Interaction"));
    getView().getElement("Show_boundaries_button").setProperty("text", translateString("View.Show_boundaries_button.text", "Show boundaries"));
    getView().getElement("Show_SOM_button").setProperty("text", translateString("View.Show_SOM_button.text", "Show SOM"));
    getView().getElement("Pause_button").setProperty("text", translateString("View.Pause_button.text", "Pause"));
    getView().getElement("Reset_button").setProperty("text", translateString("View.Reset_button.text", "Reset"));
    getView().getElement("Play_button").setProperty("text", translateString("View.Play_button.text", "Play"));
    getView().getElement("Step_button").setProperty("text", translateString("View.Step_button.text", "Step"));
    
    getView().getElement("panel").setProperty("borderTitle", translateString("View.panel.borderTitle", "Parameters"));
    // The format strings use "00" and "00000" as digit patterns, so the neighbourhood shows two
    // digits and the cycle count five.
    getView().getElement("Neighborhood_size_slider").setProperty("format", translateString("View.Neighborhood_size_slider.format", "Neighborhood = 00"));
    getView().getElement("Cycle_number_display").setProperty("format", translateString("View.Cycle_number_display.format", "Cycle: 00000"));
    getView().getElement("Autoscaleplot_check_box").setProperty("text", translateString("View.Autoscaleplot_check_box.text", "Autoscale plot"));
    getView().getElement("checkBox").setProperty("text", translateString("View.checkBox.text", "Show data labels"));
    
    getView().getElement("Panel3");
    getView().getElement("label2").setProperty("text", translateString("View.label2.text", "An application from: "));
    getView().getElement("label").setProperty("text", translateString("View.label.text", "Applications of Artificial Intelligence in Chemistry and Biology: A Handbook"));
    
    // The base class runs only after all element texts have been set.
    super.setViewLocale();
  }
}
