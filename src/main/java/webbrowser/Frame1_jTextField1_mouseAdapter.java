/*
 * Forwards mouse clicks on the main URL field to Frame1.jTextField1_mouseClicked, keeping listener
 * wiring out of the frame.
 */
package webbrowser;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame1_jTextField1_mouseAdapter extends MouseAdapter {
  Frame1 adaptee;

  Frame1_jTextField1_mouseAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTextField1_mouseClicked(e);
  }
}
