/*
 * Forwards mouse clicks on the extension field to Frame1.jTextField3_mouseClicked, which clears
 * that field for new input.
 */
package webbrowser;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame1_jTextField3_mouseAdapter extends MouseAdapter {
  Frame1 adaptee;

  Frame1_jTextField3_mouseAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTextField3_mouseClicked(e);
  }
}
