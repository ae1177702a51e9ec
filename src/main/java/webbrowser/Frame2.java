/*
 * Shows a copied list of URLs in a separate window, filled by the caller through list1 after
 * construction and laid out by a box layout. Clicking an entry writes it into the static URL field
 * of Frame1, so the main window can then act on it.
 */
package webbrowser;

import com.borland.jbcl.layout.BoxLayout2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.List;
import java.awt.event.MouseEvent;
import java.util.Locale;

import javax.swing.JFrame;

public class Frame2 extends JFrame {
  List list1 = new List();
  BoxLayout2 boxLayout21 = new BoxLayout2();

  public Frame2() {
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLocale(new Locale("et", "", ""));
    this.getContentPane().setLayout(boxLayout21);
    
    this.getContentPane().setBackground(new Color(122, 150, 221));
    this.setSize(new Dimension(500, 300));
    list1.setBackground(Color.white);
    list1.addMouseListener(new Frame2_list1_mouseAdapter(this));
    this.getContentPane().add(list1,null);
  }
  void list1_mouseClicked(MouseEvent e) {
    try{
      // An unselected list gives index -1 and getItem throws; the empty catch ignores such clicks.
      Frame1.jTextField1.setText(list1.getItem(list1.getSelectedIndex()));
     }catch(Exception ee){      
     }
  }
}
