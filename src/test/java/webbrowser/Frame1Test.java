package webbrowser;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Frame1Test {
  Frame1 frame;
  File dir = new File("page/sub").getAbsoluteFile();
  /**
   * History entries and saved source use this separator, while page() joins lines with "\n".
   */
  String ls = System.getProperty("line.separator");

  @Before
  public void setUp() throws Exception {
    delete(new File("history"));
    frame = new Frame1();
  }
  @After
  public void tearDown() {
    for (Frame f : Frame.getFrames()) f.dispose();
  }
  /**
   * Deletes depth first; listFiles gives null for a plain file or a missing path, so a missing
   * history folder is fine.
   */
  void delete(File f) {
    File[] in = f.listFiles();
    if (in != null) for (File g : in) delete(g);
    f.delete();
  }
  String read(String path) throws Exception {
    return new String(Files.readAllBytes(new File(path).toPath()));
  }
  /**
   * dispatchEvent runs the listeners on this thread, so their effect is visible on the next line;
   * the click is at (1,1) with a count of 1.
   */
  void click(Component c) {
    c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
  }
  /**
   * Each call overwrites page/sub/page.html and returns its file: URL.
   */
  String page(String... lines) throws Exception {
    dir.mkdirs();
    File f = new File(dir, "page.html");
    Files.write(f.toPath(), String.join("\n", lines).getBytes());
    return f.toURI().toURL().toString();
  }
  String[] historyFiles() {
    // list() gives null when the folder is absent, mapped to an empty array so counts read zero.
    String[] names = new File("history").list();
    return names == null ? new String[0] : names;
  }

  @Test
  public void manualWritesOnePaddedEntryPerNumber() throws Exception {
    Frame1.jTextField1.setText("http://example.com/pics/img[08-11].jpg");
    frame.jButton1.doClick();
    String name = "history/example.compicsimg[08-11].jpg.html";
    String html = read(name);
    for (String n : new String[] {"08", "09", "10", "11"})
      assertTrue(html.contains("<IMG SRC=\"http://example.com/pics/img" + n + ".jpg\">"));
    // Splitting on "<IMG" yields one more piece than matches, so this asserts exactly four tags:
    // 08, 09, 10, 11, each kept at two digits.
    assertEquals(4, html.split("<IMG").length - 1);
    assertEquals("start \"\" \"" + name + "\"", read("exec.bat"));

    // Without a [from-to] range the field becomes an error text and no second history file
    // appears.
    Frame1.jTextField1.setText("http://example.com/pics/img.jpg");
    frame.jButton1.doClick();
    assertTrue(Frame1.jTextField1.getText().startsWith("ERROR --- example: "));
    assertEquals(1, historyFiles().length);
  }

  @Test
  public void imgButtonTogglesLinkTags() throws Exception {
    frame.jButton2.doClick();
    assertEquals("LINK", frame.jButton2.getText());
    Frame1.jTextField1.setText("http://example.com/a[1-2].jpg");
    frame.jButton1.doClick();
    String html = read("history/example.coma[1-2].jpg.html");
    assertTrue(html.contains("<A HREF=\"http://example.com/a2.jpg\">"));
    assertFalse(html.contains("<IMG"));
    frame.jButton2.doClick();
    assertEquals("IMG", frame.jButton2.getText());
  }

  @Test
  public void autoTagsReferencesWithTheExtension() throws Exception {
    // The last tag has no value, and c.png fails the extension filter, so only a.jpg and b.jpg
    // survive, both from img and a tags.
    String url = page("<img src=\"a.jpg\">", "<a href=\"b.jpg\">b</a>", "<IMG SRC=\"c.png\">", "<img src=");
    Frame1.jTextField1.setText(url);
    frame.jButton3.doClick();
    String[] names = historyFiles();
    assertEquals(1, names.length);
    assertTrue(names[0].matches("\\d+\\.html"));
    String html = read("history/" + names[0]);
    assertTrue(html.contains("<BASE HREF=\"" + url + "\">"));
    assertTrue(html.contains("<IMG SRC=\"a.jpg\">"));
    assertTrue(html.contains("<IMG SRC=\"b.jpg\">"));
    assertFalse(html.contains("c.png"));
  }

  @Test
  public void extensionFieldIsEmptiedByAClickAndUsedByAuto() throws Exception {
    click(frame.jTextField3);
    assertEquals("", frame.jTextField3.getText());
    frame.jTextField3.setText(".png");
    Frame1.jTextField1.setText(page("<img src=\"a.jpg\">", "<img src=\"c.png\">"));
    frame.jButton3.doClick();
    String html = read("history/" + historyFiles()[0]);
    assertTrue(html.contains("<IMG SRC=\"c.png\">"));
    assertFalse(html.contains("a.jpg"));
  }

  @Test
  public void goWritesTheBatchAndTheHistory() throws Exception {
    String address = "http://example.com/q?a=\"b\"&p=5%";
    Frame1.jTextField1.setText(address);
    frame.jButton4.doClick();
    // Each quote becomes %22 and every % is then doubled: "b" gives %%22b%%22 and 5% gives 5%%.
    assertEquals("start \"\" \"http://example.com/q?a=%%22b%%22&p=5%%\"", read("exec.bat"));
    assertEquals(address + ls, frame.history);
  }

  @Test
  public void extListsTheLinksAndFramesMadeWhole() throws Exception {
    String url = page("<a href=\"http://example.com/x.html\">", "<a href=\"../up.html\">",
        "<a href=\"./dot.html\">", "<a href=\"/root.html\">", "<a href=\"plain.html\">",
        "<frame src=\"f.html\">", "<FRAME SRC=\"../F.html\">");
    // For file:/x/page/sub/page.html, home is file:/x/page/sub and up is file:/x/page.
    String home = url.substring(0, url.lastIndexOf("/"));
    String up = home.substring(0, home.lastIndexOf("/"));
    String bar = "------------------------------";
    Frame1.jTextField1.setText(url);
    frame.jButton5.doClick();
    // A header of the URL between two 30-dash bars comes first, then each link in page order: ../
    // resolves to up, ./ and plain names to home, and /root.html to file:/root.html.
    assertArrayEquals(new String[] {bar + "(" + url + ")" + bar, "http://example.com/x.html",
        up + "/up.html", home + "/dot.html", "file:/root.html", home + "/plain.html",
        home + "/f.html", up + "/F.html"}, frame.list1.getItems());
    frame.jButton7.doClick();
    assertArrayEquals(frame.list1.getItems(), frame.list2.getItems());
  }

  @Test
  public void clsEmptiesItsList() {
    frame.list1.add("a");
    frame.list2.add("b");
    frame.jButton6.doClick();
    assertEquals(0, frame.list1.getItemCount());
    assertEquals(1, frame.list2.getItemCount());
    frame.jButton8.doClick();
    assertEquals(0, frame.list2.getItemCount());
  }

  @Test
  public void aClickOnAListItemSetsTheAddress() {
    frame.list1.add("a");
    frame.list1.add("b");
    frame.list1.select(1);
    click(frame.list1);
    assertEquals("b", Frame1.jTextField1.getText());
    frame.list2.add("c");
    frame.list2.select(0);
    click(frame.list2);
    assertEquals("c", Frame1.jTextField1.getText());
  }

  Frame2 hopWindow(String title) {
    for (Frame f : Frame.getFrames())
      if (f instanceof Frame2 && title.equals(f.getTitle()) && f.isDisplayable()) return (Frame2) f;
    return null;
  }

  @Test
  public void hopOpensACopyOfTheList() {
    frame.list1.add("a");
    frame.list1.add("b");
    // Each click opens one more window, numbered from 1 per list: List:A-1, then List:A-2.
    frame.jButton9.doClick();
    frame.jButton9.doClick();
    frame.list2.add("c");
    frame.jButton10.doClick();
    Frame2 a = hopWindow("List:A-1");
    assertNotNull(hopWindow("List:A-2"));
    assertArrayEquals(new String[] {"a", "b"}, a.list1.getItems());
    assertArrayEquals(new String[] {"c"}, hopWindow("List:B-1").list1.getItems());
    a.list1.select(1);
    click(a.list1);
    assertEquals("b", Frame1.jTextField1.getText());
  }

  @Test
  public void srcSavesThePageSource() throws Exception {
    Frame1.jTextField1.setText(page("<p>one", "two"));
    frame.jButton11.doClick();
    // Each source line is preceded by the separator, so "<p>one\ntwo" becomes
    // ls+"<p>one"+ls+"two".
    assertEquals(ls + "<p>one" + ls + "two", read("history/src.txt"));
    delete(new File("history"));
    // An unreadable page leaves the history folder empty.
    Frame1.jTextField1.setText("file:/no/such/page.html");
    frame.jButton11.doClick();
    assertEquals(0, historyFiles().length);
  }

  @Test
  public void fullCyclesTheWindowSize() {
    int[] heights = {340, 120, 600};
    String[] texts = {"MID", "SLIM", "FULL"};
    // Each click advances one step and shows the new state: MID 340, SLIM 120, FULL 600, all 1000
    // wide.
    for (int i = 0; i < 3; i++) {
      frame.jButton12.doClick();
      assertEquals(texts[i], frame.jButton12.getText());
      assertEquals(new java.awt.Dimension(1000, heights[i]), frame.getSize());
    }
  }

  @Test
  public void historyAppendsTheAddressesSinceTheLastSave() throws Exception {
    Frame1.jTextField1.setText("http://example.com/a.html");
    frame.jButton4.doClick();
    frame.jButton13.doClick();
    Frame1.jTextField1.setText("http://example.com/b.html");
    frame.jButton4.doClick();
    frame.jButton13.doClick();
    // Each address appears once, so a save appends only the addresses entered since the previous
    // save.
    assertEquals("http://example.com/a.html" + ls + "http://example.com/b.html" + ls,
        read("history/history.txt"));
  }

  @Test
  public void asyTagPadsToTheUpperBoundAndEscapes() {
    // The upper bound 100 has three digits, so 1 pads to 001; <, & and " turn into entities.
    String src = new manualExec().asyTag(1, "<a&\"[1-100]");
    assertTrue(src.contains("&lt;a&amp;&quot;001"));
    assertTrue(src.contains("&lt;a&amp;&quot;100"));
    assertFalse(src.contains("0001") || src.contains("<a&"));
  }
}
