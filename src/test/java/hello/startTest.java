/*
 * Checks that the splash lasts until ten frames are painted in all, counting those the MIDlet's
 * loop painted before it stopped.
 */
package hello;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class startTest extends midlet {
  @Test
  public void splashGivesWayToMainMenuAfterTenFrames() throws Exception {
    start();
    stopLoop();
    frames(10 - g.SplashCount);
    assertEquals(M.GameSplash, M.GameScreen);
    frames(1);
    assertEquals(M.GameStart, M.GameScreen);
  }
}
