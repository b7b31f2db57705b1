/*
 * Drives the game one painted frame at a time, with the MIDlet's own loop stopped, from one start
 * shared by every test; each test begins at the main menu with its first item selected.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class gameTest extends midlet {
  @BeforeClass
  public static void startGame() throws Exception {
    start();
    // With the loop stopped only frames paints, so frame counts are exact.
    stopLoop();
  }

  @Before
  public void mainMenu() {
    // The screen number is static and carries over from the test before.
    M.GameScreen = M.GameStart;
    m.mSelected = 0;
  }

  @Test
  public void menuSelectionMovesWithUpAndDownAndWraps() {
    key(game.DOWN);
    assertEquals(1, m.mSelected);
    key(game.UP);
    // From item 1, two UPs go to 0 and then wrap to 3.
    key(game.UP);
    assertEquals(3, m.mSelected);
  }

  @Test
  public void playStartsLevelOneAndAJumpLandsEighteenFramesLater() {
    choose(0);
    assertEquals(M.GamePlay, M.GameScreen);
    assertEquals(1, g.mCurrLevel);
    int rest = m.horse.y;
    key(game.UP);
    frames(1);
    // The first frame lifts the horse 68 pixels; it then falls 4 a frame, so 16 frames later it is
    // 68 minus 64, 4 above rest, and lands on the next.
    assertEquals(rest - 72 + 4, m.horse.y);
    frames(16);
    assertEquals(rest - 4, m.horse.y);
    frames(1);
    assertEquals(rest, m.horse.y);
    frames(1);
    // Another frame leaves it at rest: a jump needs a new key.
    assertEquals(rest, m.horse.y);
    key(game.FIRE);
    frames(1);
    assertEquals(rest - 72 + 4, m.horse.y);
  }

  @Test
  public void crashShowsGameOverAndStoresOnlyAScoreAboveTheBest() {
    m.deleteRecStore();
    m.writeRecord("5");
    choose(0);
    // The crash on frame 23 comes at 3000; the score passes it during the crash frames, no win.
    m.current_score = 2977;
    for (int i = 0; i < 100 && M.GameScreen == M.GamePlay; i++)
      frames(1);
    assertTrue(g.isGameOver);
    assertEquals(M.GameOver, M.GameScreen);
    frames(1);
    assertTrue(m.current_score > 5);
    // The score beat the stored 5, so the frame after game over stored it.
    assertEquals(m.current_score, m.readRecords1());
    m.deleteRecStore();
    m.writeRecord("99999");
    frames(1);
    assertEquals(99999, m.readRecords1());
    key(game.FIRE);
    assertEquals(M.GameStart, M.GameScreen);
  }

  @Test
  public void scorePast3000WinsStoresTheBestAndAKeyStartsTheNextLevel() {
    m.deleteRecStore();
    choose(0);
    for (int level = 1; level <= 3; level++) {
      assertEquals(level, g.mCurrLevel);
      // The score grows one a frame: 3000 after the first frame is still play, 3001 after the
      // second is a win.
      m.current_score = 2999;
      frames(1);
      assertEquals(M.GamePlay, M.GameScreen);
      frames(1);
      assertEquals(M.GameLevelWin, M.GameScreen);
      frames(1);
      assertEquals(3001, m.readRecords1());
      key(game.FIRE);
    }
    // After level 3 the key returns to the menu.
    assertEquals(M.GameStart, M.GameScreen);
  }

  @Test
  public void highScoreShowsTheStoredBestOrZeroWithNoStore() {
    m.deleteRecStore();
    choose(1);
    frames(1);
    assertEquals(0, m.Hscore);
    m.writeRecord("1234");
    frames(1);
    assertEquals(1234, m.Hscore);
    key(game.FIRE);
    assertEquals(M.GameStart, M.GameScreen);
  }

  @Test
  public void helpShowsItsPictureAndAKeyGoesBack() {
    choose(2);
    frames(1);
    // Only the top left pixel is compared.
    assertEquals(rgb(m.mImg_Help), rgb(shot));
    key(game.FIRE);
    assertEquals(M.GameStart, M.GameScreen);
  }

  @Test
  public void aCrashLateInAJumpLeavesTheNextGameAtRest() {
    choose(0);
    int rest = m.horse.y;
    // The first obstacle reaches the horse on frame 23; a jump on frame 19 is falling back there.
    frames(18);
    key(game.UP);
    for (int i = 0; i < 100 && M.GameScreen == M.GamePlay; i++)
      frames(1);
    assertTrue(g.jumpHeight > 0);
    key(game.FIRE);
    choose(0);
    frames(1);
    assertEquals(rest, m.horse.y);
  }

  @Test
  public void stripsStayJoinedWhenTileZeroLoops() {
    choose(0);
    int width = m.mImg_bg[0].getWidth();
    // Runs until tile 0 wraps behind tile 1.
    for (int i = 0; i < 100 && m.bg[0].x < m.bg[1].x; i++)
      frames(1);
    // Tile 0 lands exactly one picture width after tile 1, with no gap, on both strips.
    assertEquals(width, m.bg[0].x - m.bg[1].x);
    assertEquals(width, m.road[0].x - m.road[1].x);
  }
}
