/*
 * Checks that choosing Exit from the main menu ends the MIDlet's frame thread and that the
 * emulator no longer has this MIDlet current.
 */
package hello;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class exitTest extends midlet {
  @Test
  public void exitEndsTheMidletAndItsFrameLoop() throws Exception {
    start();
    // Kept before Exit, which may clear mLoop.
    Thread loop = m.mLoop;
    // The frame loop paints the splash away by itself.
    for (int i = 0; i < 500 && M.GameScreen != M.GameStart; i++)
      Thread.sleep(10);
    choose(3);
    loop.join(1000);
    assertFalse(loop.isAlive());
    assertNotSame(m, MIDletBridge.getCurrentMIDlet());
  }
}
