/*
 * Forwards mouse clicks on the first list to Frame1.list1_mouseClicked, which copies the selected
 * entry into the URL field.
 */
package webbrowser;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame1_list1_mouseAdapter extends MouseAdapter {
  Frame1 adaptee;

  Frame1_list1_mouseAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.list1_mouseClicked(e);
  }
}
