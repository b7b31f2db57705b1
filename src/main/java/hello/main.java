/*
 * Loads every picture from the jar's root as PNG files, builds the game canvas once and passes
 * itself to it, makes the canvas current, then starts a thread that repaints it about every 50 ms
 * for as long as mLoop names that thread. The fields hold the sprites, score, jump flag and menu
 * selection, and the best score is kept in a record store.
 */
package hello;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

// The MIDlet: loads the pictures, shows the game canvas and repaints it in a frame loop.
public class main extends MIDlet implements Runnable {
  static final String STORE = "hscore";
  static final String[] MENU = { "Play", "High Score", "Help", "Exit" };
  sprite horse = new sprite();
  sprite[] bg = { new sprite(), new sprite() };
  sprite[] road = { new sprite(), new sprite() };
  sprite[] mOpponent = { new sprite(), new sprite() };
  mfont fstrip;
  game mGame;
  /**
   * Volatile because destroyApp and the tests clear it from other threads while run checks it on
   * each turn.
   */
  volatile Thread mLoop;
  int current_score, Hscore, mSelected;
  boolean isJump;
  Image[] mImg_redH, mImg_bg, mImg_bg1, mImg_bg2, mImg_multi, mImg_night,
      mImg_road, mImg_fire, mImg_Horse, mImg_HorseJump, mImg_HD;
  Image mImg_Help, mImg_blackbg, mImg_High_Score, mImg_GameOver, mImg_Cong,
      mImg_splash, mImg_Score, mImg_WB;

  protected void startApp() {
    // startApp comes again after a pause; the game is made only the first time.
    if (mGame != null)
      return;
    try {
      // imgs numbers the files from 0, so ("Horse", 2) loads /Horse_0.png and /Horse_1.png. The
      // strip pictures use bg.length so each strip has one picture per sprite.
      mImg_redH = imgs("redH", 1);
      mImg_bg = imgs("bg", bg.length);
      mImg_bg1 = imgs("bg1", bg.length);
      mImg_bg2 = imgs("bg2", bg.length);
      mImg_multi = imgs("multi", bg.length);
      mImg_night = imgs("night", bg.length);
      mImg_road = imgs("road", bg.length);
      mImg_fire = imgs("fire", 2);
      mImg_Horse = imgs("Horse", 2);
      mImg_HorseJump = imgs("HorseJump", 1);
      mImg_HD = imgs("HD", 3);
      mImg_Help = img("Help");
      mImg_blackbg = img("blackbg");
      mImg_High_Score = img("High_Score");
      mImg_GameOver = img("GameOver");
      mImg_Cong = img("Cong");
      mImg_splash = img("splash");
      mImg_Score = img("Score");
      mImg_WB = img("WB");
      fstrip = new mfont(img("font"));
      mGame = new game(this);
    } catch (IOException e) {
      // startApp declares no checked exception here, so a missing picture is rethrown unchecked;
      // mGame is still null then, so a later startApp tries the load again.
      throw new RuntimeException(e.toString());
    }
    mLoop = new Thread(this);
    // The canvas is made current before the loop starts painting it.
    Display.getDisplay(this).setCurrent(mGame);
    mLoop.start();
  }

  protected void pauseApp() {
  }

  protected void destroyApp(boolean unconditional) {
    // Clearing mLoop only ends run after its current sleep; the thread is not interrupted.
    mLoop = null;
  }

  // The frame loop: paint runs the game's logic, so each repaint is one frame.
  public void run() {
    // Any change of mLoop, to null or another thread, ends this loop; the tests' stopLoop relies
    // on it.
    while (mLoop == Thread.currentThread()) {
      mGame.repaint();
      // serviceRepaints waits for the pending paint, so frames never overlap and each frame takes
      // its paint time plus 50 ms.
      mGame.serviceRepaints();
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
      }
    }
  }

  Image img(String name) throws IOException {
    return Image.createImage("/" + name + ".png");
  }

  Image[] imgs(String name, int n) throws IOException {
    Image[] a = new Image[n];
    for (int i = 0; i < n; i++)
      a[i] = img(name + "_" + i);
    return a;
  }

  void draw_mainmenu(Graphics g) {
    g.drawImage(mImg_blackbg, 0, 0, 0);
    for (int i = 0; i < MENU.length; i++) {
      g.setColor(i == mSelected ? 0xffff00 : 0xffffff);
      // Items are 25 pixels apart from y 40, so Exit, item 3, sits at y 115.
      g.drawString((i == mSelected ? "> " : "  ") + MENU[i], 30, 40 + i * 25, 0);
    }
  }

  // The best score, kept as the first record of the store; 0 when there is none.
  int readRecords1() {
    int best = 0;
    try {
      // Passing false means a missing store throws, and best stays 0; a record that won't parse
      // also gives 0.
      RecordStore rs = RecordStore.openRecordStore(STORE, false);
      best = Integer.parseInt(new String(rs.getRecord(1)));
      rs.closeRecordStore();
    } catch (Exception e) {
    }
    return best;
  }

  void deleteRecStore() {
    try {
      RecordStore.deleteRecordStore(STORE);
    } catch (Exception e) {
    }
  }

  void writeRecord(String s) {
    try {
      byte[] data = s.getBytes();
      RecordStore rs = RecordStore.openRecordStore(STORE, true);
      // addRecord appends, while readRecords1 reads record 1 only, so a new value is read back
      // only if the store was deleted first.
      rs.addRecord(data, 0, data.length);
      rs.closeRecordStore();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
