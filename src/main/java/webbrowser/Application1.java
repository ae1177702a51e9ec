/*
 * Starts the program by building one Frame1 and showing it.
 */
package webbrowser;

public class Application1 {
  //Main method
  public static void main(String[] args) {
    Frame1 frame = new Frame1();
    frame.setVisible(true);
  }
}
