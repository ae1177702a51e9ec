/*
 * Passes mouse clicks on a Frame2 list to that frame's list1_mouseClicked, which copies the picked
 * entry into Frame1.
 */
package webbrowser;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame2_list1_mouseAdapter extends MouseAdapter {
  Frame2 adaptee;
  Frame2_list1_mouseAdapter(Frame2 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.list1_mouseClicked(e);
  }
}
