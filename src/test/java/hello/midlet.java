package hello;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts hello.main as the Headless launcher does, and drives its frames and keys from the test.
public abstract class midlet {
  static main m;
  static game g;
  static Image shot;
  static Graphics screen;

  // Waits until startApp has made the game canvas current.
  static void start() throws Exception {
    // With the system class loader the test sees the MIDlet's own classes, so statics such as
    // M.GameScreen are shared.
    Headless.main(new String[] { "--usesystemclassloader", "hello.main" });
    // Waits up to 500 × 10 ms = 5 s; if the canvas is not current by then, g stays null.
    for (int i = 0; i < 500 && g == null; i++) {
      Thread.sleep(10);
      if (MIDletBridge.getCurrentMIDlet() instanceof main) {
        m = (main) MIDletBridge.getCurrentMIDlet();
        if (Display.getDisplay(m).getCurrent() instanceof game)
          g = (game) Display.getDisplay(m).getCurrent();
      }
    }
    // An offscreen picture the canvas size stands in for the screen.
    shot = Image.createImage(g.getWidth(), g.getHeight());
    screen = shot.getGraphics();
  }

  // Ends the MIDlet's own frame loop, so that only the test paints frames.
  static void stopLoop() throws Exception {
    Thread loop = m.mLoop;
    m.mLoop = null;
    // Joined so that no loop frame runs alongside the test's frames.
    loop.join();
  }

  static void frames(int n) {
    for (int i = 0; i < n; i++)
      g.paint(screen);
  }

  static void key(int action) {
    g.keyPressed(g.getKeyCode(action));
  }

  // The colour of a picture's top left pixel.
  static int rgb(Image img) {
    int[] pixel = new int[1];
    img.getRGB(pixel, 0, 1, 0, 0, 1, 1);
    return pixel[0];
  }

  // Moves the main menu's selection to item and chooses it.
  static void choose(int item) {
    // Moves only DOWN, so item must be 0 to 3.
    while (m.mSelected != item)
      key(game.DOWN);
    key(game.FIRE);
  }
}
