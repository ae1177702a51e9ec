/*
 * Builds a fixed-position Swing window with a URL field, an extension field, a row of action
 * buttons and two lists, and drives everything from the button handlers. Manual and Auto wrap the
 * string returned by manu.asyTag or auto.extTag in a black-background HTML page under history/,
 * while GO uses the field text itself. Each of them then calls display, which reruns the batch
 * file and opens the result in an external browser command. fileWriter is the shared output step:
 * it writes to the path held in html and rewrites exec.bat to start that same path, so html must
 * be set before every call. EXT1 and EXT2 fill the two lists, HOP1 and HOP2 copy them into new
 * Frame2 windows, and visited field texts collect in history until HISTORY or closing the window
 * appends them to history/history.txt.
 */
package webbrowser;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.List;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Frame1 extends JFrame {
  JPanel contentPane;
  /**
   * Static so that Frame2 list clicks can write a chosen entry straight into the URL field without
   * a reference to the frame; every Frame1 instance therefore shares this one field.
   */
  static JTextField jTextField1 = new JTextField();
  JTextField jTextField3 = new JTextField();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JButton jButton3 = new JButton();
  JButton jButton4 = new JButton();
  JButton jButton5 = new JButton();
  ScrollPane scrollPane1 = new ScrollPane();
  List list1 = new List();
  JButton jButton6 = new JButton();
  ScrollPane scrollPane2 = new ScrollPane();
  List list2 = new List();
  JButton jButton7 = new JButton();
  JButton jButton8 = new JButton();
  JButton jButton9 = new JButton();
  JButton jButton10 = new JButton();
  JButton jButton11 = new JButton();
  JButton jButton12 = new JButton();
  JButton jButton13 = new JButton();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  //Construct the frame
  public Frame1() {
    // Window events must be enabled for processWindowEvent to see WINDOW_CLOSING, where history is
    // saved and the JVM exits.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    try {
      // ls separates history entries and fetched source lines; if the property cannot be read, a
      // fixed two-character fallback is used.
      ls = System.getProperty("line.separator");
    }
    catch(SecurityException e) {
      ls = "\n\r";
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
    contentPane = (JPanel) this.getContentPane();
    jTextField1.setBackground(Color.white);
    jTextField1.setFont(new Font("Serif", Font.PLAIN, 11));
    jTextField1.setForeground(Color.black);
    jTextField1.setCaretColor(Color.black);
    jTextField1.setSelectedTextColor(Color.white);
    jTextField1.setBounds(new Rectangle(10, 10, 881, 20));
    jTextField1.addMouseListener(new Frame1_jTextField1_mouseAdapter(this));
    contentPane.setBackground(new Color(0,80,150));
    contentPane.setDebugGraphicsOptions(0);
    // With null layouts on the content pane and both panels, components appear only where their
    // Rectangle bounds put them.
    contentPane.setLayout(null);
    this.getContentPane().setBackground(new Color(0, 80, 150));
    setSize(new Dimension(1000, 600));
    setTitle("Web Browser");
    jTextField3.setBackground(Color.white);
    jTextField3.setFont(new Font("Serif", Font.PLAIN, 11));
    jTextField3.setText(".jpg");
    // Starts at x=891, exactly where jTextField1 ends (10 + 881), so the two fields form one row;
    // the default .jpg matches the initial fileType.
    jTextField3.setBounds(new Rectangle(891, 10, 82, 20));
    // The extension is read from this field only when Manual, Auto, EXT1 or EXT2 runs, so clearing
    // it on click has no effect until then.
    jTextField3.addMouseListener(new Frame1_jTextField3_mouseAdapter(this));
    jButton1.setBackground(Color.orange);
    jButton1.setBounds(new Rectangle(257, 4, 69, 25));
    jButton1.setFont(new Font("Serif", Font.PLAIN, 9));
    jButton1.setText("Manual");
    jButton1.addActionListener(new Frame1_jButton1_actionAdapter(this));
    jButton2.setText("IMG");
    jButton2.addActionListener(new Frame1_jButton2_actionAdapter(this));
    jButton2.setBackground(Color.lightGray);
    jButton2.setBounds(new Rectangle(192, 4, 65, 25));
    jButton2.setFont(new Font("Serif", Font.PLAIN, 9));
    jButton3.setText("Auto");
    jButton3.addActionListener(new Frame1_jButton3_actionAdapter(this));
    jButton3.setBackground(Color.orange);
    jButton3.setBounds(new Rectangle(326, 4, 69, 25));
    jButton3.setFont(new Font("Serif", Font.PLAIN, 9));
    scrollPane1.setBackground(Color.white);
    scrollPane1.setEnabled(true);
    scrollPane1.setForeground(Color.black);
    scrollPane1.setLocale(Locale.getDefault());
    scrollPane1.setVisible(true);
    // list1 spans y 96..293 and list2 y 317..514, which fits the 1000x600 FULL size; the smaller
    // MID and SLIM sizes set by jButton12 keep the top-left corner and trim from the bottom, list2
    // first.
    scrollPane1.setBounds(new Rectangle(13, 96, 962, 197));
    list1.addMouseListener(new Frame1_list1_mouseAdapter(this));
    list1.setBackground(Color.white);
    jButton4.addActionListener(new Frame1_jButton4_actionAdapter(this));
    jButton4.setText("GO");
    jButton4.setAlignmentY(CENTER_ALIGNMENT);
    jButton4.setBackground(Color.magenta);
    jButton4.setBounds(new Rectangle(5, 5, 51, 25));
    jButton4.setFont(new Font("Serif", Font.PLAIN, 9));
    jButton5.setBackground(Color.green);
    jButton5.setBounds(new Rectangle(395, 4, 59, 25));
    jButton5.setFont(new Font("Serif", Font.PLAIN, 9));
    jButton5.setText("EXT1");
    jButton5.addActionListener(new Frame1_jButton5_actionAdapter(this));
    jButton6.setBackground(Color.pink);
    jButton6.setBounds(new Rectangle(635, 4, 61, 25));
    jButton6.setFont(new Font("Serif", Font.PLAIN, 9));
    jButton6.addActionListener(new Frame1_jButton6_actionAdapter(this));
    jButton6.setText("CLS1");
    jButton6.addActionListener(new Frame1_jButton6_actionAdapter(this));
    scrollPane2.setBackground(Color.white);
    scrollPane2.setBounds(new Rectangle(14, 317, 962, 197));
    list2.addMouseListener(new Frame1_list2_mouseAdapter(this));
    list2.setBackground(Color.white);
    jButton7.addActionListener(new Frame1_jButton7_actionAdapter(this));
    jButton7.setText("EXT2");
    jButton7.setToolTipText("");
    jButton7.setFocusPainted(true);
    jButton7.setBackground(Color.green);
    jButton7.setBounds(new Rectangle(454, 4, 59, 25));
    jButton7.setFont(new Font("Serif", Font.PLAIN, 9));
    jButton8.addActionListener(new Frame1_jButton8_actionAdapter(this));
    jButton8.setText("CLS2");
    jButton8.addActionListener(new Frame1_jButton8_actionAdapter(this));
    jButton8.setBackground(Color.pink);
    jButton8.setBounds(new Rectangle(696, 4, 61, 25));
    jButton8.setFont(new Font("Serif", Font.PLAIN, 9));
    jButton9.addActionListener(new Frame1_jButton9_actionAdapter(this));
    jButton9.setText("HOP1");
    jButton9.setBackground(Color.cyan);
    jButton9.setBounds(new Rectangle(513, 4, 61, 25));
    jButton9.setFont(new Font("Serif", Font.PLAIN, 9));
    jButton10.addActionListener(new Frame1_jButton10_actionAdapter(this));
    jButton10.setText("HOP2");
    jButton10.setBackground(Color.cyan);
    jButton10.setBounds(new Rectangle(574, 4, 61, 25));
    jButton10.setFont(new Font("Serif", Font.PLAIN, 9));
    jButton11.setBackground(Color.lightGray);
    jButton11.setBounds(new Rectangle(61, 5, 55, 25));
    jButton11.setFont(new Font("Serif", Font.PLAIN, 9));
    jButton11.setAlignmentY(CENTER_ALIGNMENT);
    jButton11.setText("SRC");
    jButton11.addActionListener(new Frame1_jButton11_actionAdapter(this));
    jButton12.setBackground(Color.lightGray);
    jButton12.setBounds(new Rectangle(121, 4, 71, 25));
    jButton12.setFont(new Font("Serif", Font.PLAIN, 9));
    jButton12.setText("FULL");
    jButton12.addActionListener(new Frame1_jButton12_actionAdapter(this));
    jPanel1.setBackground(new Color(0, 80, 150));
    jPanel1.setBounds(new Rectangle(10, 40, 800, 30));
    jPanel1.setLayout(null);
    jPanel2.setBackground(new Color(0, 80, 150));
    jPanel2.setDebugGraphicsOptions(0);
    // jPanel2 holds only GO and SRC; button bounds are relative to their panel, so GO at x=5
    // appears at x=820 in the window.
    jPanel2.setBounds(new Rectangle(815, 40, 120, 30));
    jPanel2.setLayout(null);
    jButton13.addActionListener(new Frame1_jButton13_actionAdapter(this));
    jButton13.setText("HISTORY");
    jButton13.setBackground(Color.lightGray);
    jButton13.setBounds(new Rectangle(42, 4, 79, 25));
    jButton13.setFont(new Font("Serif", Font.PLAIN, 9));
    contentPane.add(jTextField1, null);
    contentPane.add(scrollPane1, null);
    contentPane.add(scrollPane2, null);
    jPanel2.add(jButton4, null);
    jPanel2.add(jButton11, null);
    contentPane.add(jTextField3, null);
    contentPane.add(jPanel2, null);
    contentPane.add(jPanel1, null);
    scrollPane2.add(list2, null);
    scrollPane1.add(list1, null);
    jPanel1.add(jButton13, null);
    jPanel1.add(jButton12, null);
    jPanel1.add(jButton2, null);
    jPanel1.add(jButton1, null);
    jPanel1.add(jButton3, null);
    jPanel1.add(jButton5, null);
    jPanel1.add(jButton7, null);
    jPanel1.add(jButton9, null);
    jPanel1.add(jButton10, null);
    jPanel1.add(jButton6, null);
    jPanel1.add(jButton8, null);
  }
  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e) {
    // The superclass call keeps normal close handling; the history append happens before
    // System.exit, so entries not yet saved by HISTORY are still written.
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      // html must point at the history file first, since fileWriter writes to html and also
      // rewrites exec.bat to start that file.
      html ="history/history.txt";
      fileWriter(history,true);
      history ="";
      System.exit(0);
    }
  }
  //ACTIONS
  String ls ="";
  //パラメータ
  //拡張子
  String fileType = ".jpg";
  //タグ番号 1=IMG , 2=LINK
  int tagType = 1;
  //Auto処理番号
  int autoNum = 1;
  //マニュアル処理部
  manualExec manu = new manualExec();
  //オート処理部
  autoExec auto = new autoExec();
  //ホップ処理番号
  int hopNoA = 1;
  /**
   * Numbers HOP2 windows List:B-1, List:B-2, and so on; like hopNoA it is read for the title and
   * then incremented.
   */
  int hopNoB = 1;
  //バッチコード
  String bat = "exec.bat";
  /**
   * Target of the next fileWriter and display: a relative history/ path for generated pages, or
   * the raw field text for GO; display treats values starting with http as URLs and anything else
   * as a file relative to the working directory.
   */
  String html="";
  /**
   * Cycles 1 FULL (600 high) to 2 MID (340) to 3 SLIM (120) and back to 1.
   */
  int ifaceSize =1;
  /**
   * Visited field texts, each followed by ls; emptied once appended to the history file, so each
   * entry is written once.
   */
  String history = "";
  /**
   * Writes _src to the path in html, appending when _flg is true and replacing otherwise, then
   * overwrites exec.bat with a start line for that path; the history directory is created first so
   * history/ paths can be opened, and a failed page write is only printed, so the batch step still
   * runs.
   */
  private void fileWriter(String _src, boolean _flg){
      File nwFile = new File("history");
      nwFile.mkdirs();
      try{
         BufferedWriter bw = new BufferedWriter(new FileWriter(html,_flg));
      try{
         bw.write(_src) ;
      } catch(IOException ee){
        ee.printStackTrace();
        } finally{
         bw.close();
        }
      } catch(IOException ee){
       ee.printStackTrace();
      }
      //アクセス用訪問バッチ作成
      String batCode ="start \"\" "+batchArgument(html);
      // Opened without append, so exec.bat holds exactly one start line, for the latest html.
      try{
         BufferedWriter bw = new BufferedWriter(new FileWriter(bat));
      try{
         bw.write(batCode) ;
      } catch(IOException ee){
         ee.printStackTrace();
      } finally{
         bw.close();
      }
      } catch(IOException ee){
         ee.printStackTrace();
      }
  }
  //バッチ引数（引用符で囲み、%を二重化）
  private static String batchArgument(String _arg){
      // Strips CR and LF so the argument stays on one batch line, turns each quote into %22, then
      // doubles every %; because doubling comes last, the % from %22 is doubled too, so a"b
      // becomes "a%%22b", which the batch file reads back as a%22b.
      return "\""+_arg.replaceAll("[\r\n]","").replaceAll("\"","%22").replaceAll("%","%%")+"\"";
  }
  //結果表示
  private void display(){
       //重複保護バッチ停止
       try{
          // Runs exec.bat once and destroys that process, then runs it again for the window that
          // stays open; exec failures are swallowed, so the browser step below still runs.
          Process process = Runtime.getRuntime().exec(bat);
          process.destroy();
          //アクセス（表示）ウインドウ生成
          process = Runtime.getRuntime().exec(bat);
       } catch(Exception ee){
         //重複によるエラーなどあるがTry...Catchで処理
       }
       try{
       // The working directory comes from the first output line of pwd, and a non-http html
       // becomes a file: URL under it, e.g. /home/u plus history/123.html gives
       // file:/home/u/history/123.html; an IOException here skips the display silently.
       Process process = Runtime.getRuntime().exec("pwd");
       InputStream is = process.getInputStream();
       BufferedReader br = new BufferedReader(new InputStreamReader(is));
       String pwd = br.readLine();
       br.close();
       //アクセス表示にMOZILLA使用時
       if(!html.startsWith("http"))
         process = Runtime.getRuntime().exec("mozilla file:"+pwd+"/"+html);
       else{
         process = Runtime.getRuntime().exec("mozilla "+html);
         System.out.println(html);
        }
       
       } catch (IOException ee ){    }
   }
   //マニュアル処理
   void jButton1_actionPerformed(ActionEvent e) {
      try{
      String fileName = jTextField1.getText();
      fileName =fileName.replaceAll("http","").replaceAll(":","").replaceAll("/","").replaceAll("\"","").replaceAll(">","").replaceAll("<","").replaceAll("\\|","");
      if(!fileName.endsWith(".html") && !fileName.endsWith(".htm") && !fileName.endsWith(".HTML") && !fileName.endsWith(".HTM"))
         fileName+=".html";
      if(fileName.indexOf("=") >= 0 )
         fileName=String.valueOf(System.currentTimeMillis())+".html";
     try{
      html ="history/"+fileName;
      //パラメータ1 拡張子取得
      fileType = jTextField3.getText();
      fileWriter("<HTML><BODY BGCOLOR=BLACK><CENTER>"+
                  //マニュアル処理
                  manu.asyTag(tagType,jTextField1.getText())+ls
                  +"</CENTER></BODY></HTML>",false);
       display();
     }
     catch(Exception ee){
       // If the named write or display throws, the same page is rebuilt under a timestamp name; a
       // second failure reaches the outer catch.
       html ="history/"+String.valueOf(System.currentTimeMillis())+".html";
       fileWriter("<HTML><BODY BGCOLOR=BLACK><CENTER>"+
                  //マニュアル処理
                  manu.asyTag(tagType,jTextField1.getText())+ls
                  +"</CENTER></BODY></HTML>",false);
      display();
      }
      // Added only after a page was written and displayed, so failed attempts are not recorded.
      history += jTextField1.getText()+ls;
      }catch(Exception ee){
       // The outer catch replaces the field text with a usage example, so the typed URL is lost.
       jTextField1.setText("ERROR --- example: http://www.$$$.com/image[00-05].jpg ...");
      }
  }
  //IMG/LINK
  void jButton2_actionPerformed(ActionEvent e) {
    // tagType 1 is IMG and 2 is LINK; the label always shows the current mode, which Manual, Auto,
    // EXT1 and EXT2 pass on.
    switch(tagType){
      case 1: tagType=2;jButton2.setText("LINK"); break;
      case 2: tagType=1;jButton2.setText("IMG"); break;
     }
  }
  //オート処理
  void jButton3_actionPerformed(ActionEvent e) {
     // Auto always uses a timestamp file name, so each run writes a new page rather than replacing
     // one.
     html ="history/"+String.valueOf(System.currentTimeMillis())+".html";
      //パラメータ1 拡張子取得
      fileType = jTextField3.getText();
      fileWriter("<HTML><BODY BGCOLOR=BLACK><CENTER>"+
                  //オート処理
                  auto.extTag(fileType,tagType,autoNum,jTextField1.getText())
                  +"</CENTER></BODY></HTML>",false);
      display();
      history += jTextField1.getText()+ls;
  }
  void list1_mouseClicked(MouseEvent e) {
    try{
      // With nothing selected getSelectedIndex gives -1 and getItem throws; the empty catch
      // ignores such clicks.
      jTextField1.setText(list1.getItem(list1.getSelectedIndex()));
     }catch(Exception ee){      
     }

  }
  void jTextField3_mouseClicked(MouseEvent e) {
    jTextField3.setText("");
  }
  void jTextField1_mouseClicked(MouseEvent e) {

  }
  //GO
  void jButton4_actionPerformed(ActionEvent e) {
      //アクセス用訪問バッチ
      String batCode ="start \"\" "+batchArgument(jTextField1.getText());
      // GO writes no page, so it builds exec.bat here from the raw field text instead of going
      // through fileWriter; html is then set to that text for display.
      try{
         BufferedWriter bw = new BufferedWriter(new FileWriter(bat));
      try{
         bw.write(batCode) ;
      } catch(IOException ee){
         ee.printStackTrace();
      } finally{
         bw.close();
      }
      } catch(IOException ee){
         ee.printStackTrace();
      }
      //アクセス表示
      html=jTextField1.getText();
      display();
    
      history += jTextField1.getText()+ls;
  }
  //EXT1
  void jButton5_actionPerformed(ActionEvent e) {
      fileType = jTextField3.getText();
      // extTag is called only for what it leaves in auto.https; its returned HTML is discarded.
      auto.extTag(fileType,tagType,autoNum,jTextField1.getText());
      String listStr="";
        try{
             // A header line carrying the current field text separates each batch of results in
             // the list.
             list1.add("------------------------------("+jTextField1.getText()+")------------------------------");
             // The loop stops only when pop returns null (toString then throws) or pop itself
             // throws; either way the empty catch ends it quietly.
             while( (listStr=auto.https.pop().toString()) != null)
                 list1.add(listStr);
        }catch(Exception ee){}
  }
  //CLS1
  void jButton6_actionPerformed(ActionEvent e) {
    list1.removeAll();
  }
  //CLS2
  void jButton8_actionPerformed(ActionEvent e) {
    list2.removeAll();
  }
  //EXT2
  void jButton7_actionPerformed(ActionEvent e) {
    fileType = jTextField3.getText();
    // Same as EXT1 but into list2; both share auto and its https collection.
    auto.extTag(fileType,tagType,autoNum,jTextField1.getText());
      String listStr="";
        try{
             list2.add("------------------------------("+jTextField1.getText()+")------------------------------");
             while( (listStr=auto.https.pop().toString()) != null)
                 list2.add(listStr);
        }catch(Exception ee){}
  }
  void list2_mouseClicked(MouseEvent e) {
    try{
      // Same empty-selection handling as list1.
      jTextField1.setText(list2.getItem(list2.getSelectedIndex()));
    }catch(Exception ee){
    }
   
  }
  void jButton9_actionPerformed(ActionEvent e) {
    // Each click opens a new window holding a snapshot of list1; later changes to list1 are not
    // reflected in it.
    Frame2 frame2a = new Frame2();
    for(int i=0;i<list1.getItemCount();i++){
       frame2a.list1.add(list1.getItem(i));
    }
    frame2a.setTitle("List:A-"+hopNoA);hopNoA++;
    frame2a.show();
  }
  void jButton10_actionPerformed(ActionEvent e) {
    Frame2 frame2b = new Frame2();
    for(int i=0;i<list2.getItemCount();i++){
       frame2b.list1.add(list2.getItem(i));
    }
    frame2b.setTitle("List:B-"+hopNoB);
    // Offset to x=500 so B windows do not sit on top of A windows, which keep the default
    // position.
    frame2b.setLocation(500,0);    
    hopNoB++;
    frame2b.show();
  }
  void jButton11_actionPerformed(ActionEvent e) {
    String src="";
                try{
                   // html is set before the fetch, so it stays at history/src.txt even when the
                   // fetch fails.
                   html="history/src.txt";
                   URL getURL = new URL(jTextField1.getText());
                   // Each line is prefixed with ls, so the saved text begins with a separator; any
                   // IOException, including a malformed URL, returns before anything is written or
                   // displayed.
                   BufferedReader in = new BufferedReader( new InputStreamReader( getURL.openStream() ) );
                   try{
                   String s;
                   while((s = in.readLine()) != null){
                      src+=ls+s;
                   }
                   } finally{
                   in.close();
                   }
                }catch(IOException ee){return;}
                // Writes without append, so src.txt holds only the latest fetched page.
                fileWriter(src,false);
                display();
  }
  void jButton12_actionPerformed(ActionEvent e) {
    switch(ifaceSize){
    case 1: jButton12.setText("MID");ifaceSize=2;this.setSize(new Dimension(1000, 340));break;
    case 2: jButton12.setText("SLIM");ifaceSize=3;this.setSize(new Dimension(1000, 120));break;
    case 3: jButton12.setText("FULL");ifaceSize=1;this.setSize(new Dimension(1000, 600));break;
    }
  }
  void jButton13_actionPerformed(ActionEvent e) {
     html ="history/history.txt";
     // Appends the collected entries to history/history.txt and opens it, then clears history so
     // the next append adds only new entries.
     fileWriter(history,true);
     display();
     history ="";
  }
}
