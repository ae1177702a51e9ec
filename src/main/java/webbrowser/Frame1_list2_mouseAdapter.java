/*
 * Forwards mouse clicks on the second list to Frame1.list2_mouseClicked, which copies the selected
 * entry into the URL field.
 */
package webbrowser;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame1_list2_mouseAdapter extends MouseAdapter {
  Frame1 adaptee;

  Frame1_list2_mouseAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.list2_mouseClicked(e);
  }
}
