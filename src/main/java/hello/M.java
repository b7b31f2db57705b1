package hello;

// The screen numbers that game.paint switches on, and the screen shown now.
public class M {
  static final int GameLevelWin = 1, GamePlay = 2, GameOver = 3, GameHelp = 4,
      GameHighScore = 5, GameStart = 7, GameSplash = 8;
  /**
   * Every run starts on the splash; the tests set this static directly.
   */
  static int GameScreen = GameSplash;
}
