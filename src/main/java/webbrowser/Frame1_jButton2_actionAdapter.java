/*
 * Relays each ActionEvent it receives to jButton2_actionPerformed on the Frame1 given at
 * construction, keeping no other state.
 */
package webbrowser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame1_jButton2_actionAdapter implements ActionListener {
  Frame1 adaptee;

  Frame1_jButton2_actionAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
