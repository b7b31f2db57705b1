package hello;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class game extends Canvas {
  main mptr;
  int mMaxX, mMaxY, count = 0;
  int count1 = 0;
  int total = 0;
  int SplashCount = 0, speed, mLevel, mCurrLevel, tree_draw = 0, mScore = 0,
      mTotalscore = 0, mDistance = 0;
  boolean blast = false;
  int Jump = 72;
  int jumpHeight = 0, hJump = 0, hJump1 = 0;
  boolean isGameOver = false;

  game(main m) throws IOException {
    mptr = m;
    gameInit();
  }

  public void gameInit() {
    mMaxX = getWidth();
    mMaxY = getHeight();

    // The horse's y is half the screen height minus a quarter of the first image's height.
    mptr.horse.set(0, getHeight() / 2 - mptr.mImg_redH[0].getHeight() / 4, 0, 0);
    speed = 15;
    for (int i = 0; i < mptr.bg.length; i++) {
      mptr.bg[i].set(i * getWidth(), 0, speed, 0);
      mptr.road[i].set(i * getWidth(), getHeight() / 2 - 10, speed, 0);
      // The first obstacle starts two screen widths ahead, and each later one is a further two
      // widths plus 100 pixels along, which gives the player time before the first jump.
      mptr.mOpponent[i].set((i + 1) * (getWidth() * 2) + i * 100, 50, 0, 0);
    }
    isGameOver = false;
    jumpHeight = 0;
    mptr.current_score = 0;
  }

  protected void paint(Graphics g) {
    switch (M.GameScreen)
    {
      case M.GameLevelWin:
        DrawGameWin(g);
        break;
      case M.GamePlay:
        DrawGamePlay(g);
        break;
      case M.GameOver:
        DrawGameOver(g);
        break;
      case M.GameHelp:
        g.drawImage(mptr.mImg_Help, 0, 0, 0);
        break;
      case M.GameHighScore:
        g.drawImage(mptr.mImg_blackbg, 0, 0, 0);
        g.drawImage(mptr.mImg_High_Score, getWidth() / 2
            - mptr.mImg_High_Score.getWidth() / 2, getHeight() / 2
            - mptr.mImg_High_Score.getHeight() / 2, 0);

        mptr.Hscore = mptr.readRecords1();

        mptr.fstrip.drawString(g, Integer.toString(mptr.Hscore), 80,
            (getHeight() / 2  - mptr.mImg_High_Score.getHeight() / 2) + 40,
            0, 1);
        break;
      case M.GameStart:
        mptr.draw_mainmenu(g);
        break;
      case M.GameSplash:
        draw_splash(g);
        break;
      case 9:
        DrawGamePlay(g);
      default:
        break;
    }
  }

  public void DrawGameOver(Graphics g) {
    // Deleting the store before writing keeps a single stored high score.
    if (mptr.current_score > mptr.readRecords1()) {
      mptr.deleteRecStore();
      mptr.writeRecord(mptr.current_score + "");

    }

    g.drawImage(mptr.mImg_bg1[0], 0, 0, Graphics.TOP | Graphics.LEFT);

    g.drawImage(mptr.mImg_GameOver, getWidth() / 2
        - mptr.mImg_GameOver.getWidth() / 2, getHeight() / 2
        - mptr.mImg_GameOver.getHeight() / 2, 0);
   mptr.fstrip.drawString(g, Integer.toString(mptr.current_score), 80,
            (getHeight() / 2  - mptr.mImg_High_Score.getHeight() / 2) + 40,
            0, 1);
  }

  public void DrawGameWin(Graphics g) {
    System.out.println("ameInnnnnn");
    if (mptr.current_score > mptr.readRecords1()) {

      mptr.deleteRecStore();
      mptr.writeRecord(mptr.current_score + "");
      // The score is cleared after saving so later repaints of this screen do not save it again.
      mptr.current_score = 0;
    }

    g.drawImage(mptr.mImg_bg1[0], 0, 0, Graphics.TOP | Graphics.LEFT);
    g.drawImage(mptr.mImg_Cong, getWidth() / 2 - mptr.mImg_Cong.getWidth() / 2,
        getHeight() / 2 - mptr.mImg_Cong.getHeight() / 2, 0);

  }

  public void draw_splash(Graphics g) {

    SplashCount++;
    // The splash stays up for about ten repaints before the start screen takes over.
    if (SplashCount > 10) {

      M.GameScreen = M.GameStart;
    }
    g.drawImage(mptr.mImg_splash, 0, 0, 0);
  }

  public void DrawGamePlay(Graphics g) {

    // Logic runs before drawing, so each frame shows the positions just updated rather than last
    // frame's.
    gameLogic();
    for (int i = 0; i < mptr.bg.length; i++) {
      if (mCurrLevel == 1) {
        g.drawImage(mptr.mImg_bg[i], mptr.bg[i].x, mptr.bg[i].y,
            Graphics.TOP | Graphics.LEFT);
      }
      if (mCurrLevel == 2) {
        g.drawImage(mptr.mImg_bg1[i], mptr.bg[i].x, mptr.bg[i].y,
            Graphics.TOP | Graphics.LEFT);
        g.drawImage(mptr.mImg_multi[i], mptr.bg[i].x, mptr.bg[i].y + 30,
            Graphics.TOP | Graphics.LEFT);
      }
      if (mCurrLevel == 3) {
        g.drawImage(mptr.mImg_bg2[i], mptr.bg[i].x, mptr.bg[i].y,
            Graphics.TOP | Graphics.LEFT);
        g.drawImage(mptr.mImg_night[i], mptr.bg[i].x, mptr.bg[i].y,
            Graphics.TOP | Graphics.LEFT);
      }

      if (mCurrLevel == 2) {
        g.drawImage(mptr.mImg_road[i], mptr.road[i].x, mptr.road[i].y,
            Graphics.TOP | Graphics.LEFT);
      }
    }

    mptr.current_score++;

    // The score rises by one per frame, and passing 3000 ends the level as a win, unless the horse
    // has crashed.
    if (mptr.current_score > 3000 && !isGameOver)
      M.GameScreen = M.GameLevelWin;
    g.drawImage(mptr.mImg_Score, 3, 5, 0);
    mptr.fstrip.drawString(g, Integer.toString(mptr.current_score), mMaxX
        - mfont.stringWidth(Integer.toString(mptr.current_score), 1) - 5, 6, 0,
        1);

    for (int j = 0; j < mptr.mOpponent.length; j++) {
      if (mCurrLevel == 1)
        g.drawImage(mptr.mImg_fire[count1 % 2], mptr.mOpponent[j].x,
            mptr.mOpponent[j].y, 0);

      if (mCurrLevel == 2)
        g.drawImage(mptr.mImg_WB, mptr.mOpponent[j].x, mptr.mOpponent[j].y, 0);

      if (mCurrLevel == 3)
        g.drawImage(mptr.mImg_WB, mptr.mOpponent[j].x, mptr.mOpponent[j].y + 20, 0);
    }

    if (!isGameOver) {
      if (mCurrLevel == 1 || mCurrLevel == 2) {

        if (jumpHeight == 0)
          g.drawImage(mptr.mImg_Horse[count1 % 2], mptr.horse.x, mptr.horse.y, 0);
        else
          g.drawImage(mptr.mImg_HorseJump[0], mptr.horse.x, mptr.horse.y, 0);
      }
      if (mCurrLevel == 3) {
        if (jumpHeight == 0)
          g.drawImage(mptr.mImg_Horse[count1 % 2], mptr.horse.x, mptr.horse.y + 20,
              0);
        else
          g.drawImage(mptr.mImg_HorseJump[0], mptr.horse.x, mptr.horse.y + 20, 0);
      }
    }

    // The crash animation plays through its three frames, from count1 set to 0 at the crash. The
    // game-over screen is shown once count1 % 3 reaches 2.
    if (isGameOver) {
      g.drawImage(mptr.mImg_HD[count1 % 3], mptr.horse.x, mptr.horse.y, 0);

      if (count1 % 3 == 2)
        M.GameScreen = M.GameOver;
    }

  }

  public void gameLogic() {
    

    // //////////////Speed controller
    speed = 15;
    // A jump starts only when the previous one has fully landed (jumpHeight is 0), and the request
    // flag is cleared so one key press gives exactly one jump.
    if (mptr.isJump && jumpHeight == 0) {
      mptr.horse.y -= Jump;
      mptr.isJump = false;
      jumpHeight = Jump;

    }
    // The horse falls back 4 pixels per frame while jumpHeight counts down by the same amount, so a
    // jump of 72 lands after 72 / 4 = 18 frames, exactly where it started.
    if (jumpHeight > 0) {
      jumpHeight = jumpHeight - 4;
      mptr.horse.y += 4;

    } else {
      jumpHeight = 0;
    }
    total++;
    count++;

    // count1 advances every second frame, which halves the rate of the sprite animations indexed
    // by count1 % 2 and count1 % 3.
    if (count % 2 == 0) {
      count1++;

    }
    for (int i = 0; i < mptr.bg.length; i++) {

      mptr.bg[i].x -= speed;
      // A tile that is fully off the left edge is moved to just behind its neighbour. Tile 0
      // follows the last tile, less the step that tile has yet to make this frame, so the strip
      // stays continuous as it loops.
      if (mptr.bg[i].x < -getWidth()) {
        if (i == 0)
          mptr.bg[i].x = mptr.bg[mptr.mImg_bg.length - 1].x
              + mptr.mImg_bg[0].getWidth() - speed;
        else
          mptr.bg[i].x = mptr.bg[i - 1].x + mptr.mImg_bg[0].getWidth();
      }

    }
    for (int j = 0; j < mptr.bg.length; j++) {
      mptr.road[j].x -= speed;
      if (mptr.road[j].x < -getWidth()) {
        if (j == 0)
          mptr.road[j].x = mptr.road[mptr.mImg_road.length - 1].x
              + mptr.mImg_road[0].getWidth() - speed;
        else
          mptr.road[j].x = mptr.road[j - 1].x + mptr.mImg_road[0].getWidth();
      }

    }

    for (int j = 0; j < mptr.mOpponent.length; j++) {
      mptr.mOpponent[j].x -= speed;
      // Obstacles are recycled two screen widths behind the one before them. This keeps the same
      // gap as the starting layout in gameInit, apart from its extra i * 100.
      if (mptr.mOpponent[j].x < -getWidth()) {
        if (j == 0)
          mptr.mOpponent[j].x = mptr.mOpponent[mptr.mOpponent.length - 1].x
              + getWidth() * 2;
        else
          mptr.mOpponent[j].x = mptr.mOpponent[j - 1].x + getWidth() * 2;
      }
      // Collision sizes come from frame 0 of the fire and jump images, whatever sprite is drawn on
      // this level.
      if (rectCollision(mptr.mOpponent[j].x, mptr.horse.x, mptr.mOpponent[j].y,
          mptr.horse.y, mptr.mImg_fire[0].getWidth(),
          mptr.mImg_fire[0].getHeight(), mptr.mImg_HorseJump[0].getWidth(),
          mptr.mImg_HorseJump[0].getHeight())) {
        System.out.println("collision hai ");
        if (!isGameOver)
          count1 = 0;
        isGameOver = true;
      }
    }

  }

  protected void keyPressed(int keyCode) {
    int action = getGameAction(keyCode);
    switch (M.GameScreen)
    {
      case M.GameStart:
        if (action == UP)
          mptr.mSelected = (mptr.mSelected + main.MENU.length - 1) % main.MENU.length;
        if (action == DOWN)
          mptr.mSelected = (mptr.mSelected + 1) % main.MENU.length;
        if (action != FIRE)
          break;
        if (mptr.mSelected == 0) {
          mCurrLevel = 1;
          gameInit();
          M.GameScreen = M.GamePlay;
        }
        if (mptr.mSelected == 1)
          M.GameScreen = M.GameHighScore;
        if (mptr.mSelected == 2)
          M.GameScreen = M.GameHelp;
        if (mptr.mSelected == 3) {
          mptr.destroyApp(true);
          mptr.notifyDestroyed();
        }
        break;
      case M.GamePlay:
        if (action == FIRE || action == UP)
          mptr.isJump = true;
        break;
      case M.GameLevelWin:
        // Each key on the win screen starts the next level; after level 3, the main menu.
        if (mCurrLevel < 3) {
          mCurrLevel++;
          gameInit();
          M.GameScreen = M.GamePlay;
        } else
          M.GameScreen = M.GameStart;
        break;
      case M.GameOver:
      case M.GameHelp:
      case M.GameHighScore:
        M.GameScreen = M.GameStart;
        break;
    }
  }

  void gameReset() {
    

  }

  // Hit when the obstacle lies within a third of the horse's width on either
  // side and the horse is low enough to reach it.
  public boolean rectCollision(int obstacleX, int horseX, int obstacleY,
      int horseY, int obstacleW, int obstacleH, int horseW, int horseH) {
    // With a horse 60 pixels wide, a hit needs the obstacle's x within 20 pixels either side of
    // the horse's x. Vertically, the only test is that the horse's y plus 25 lies below the
    // obstacle's y, so a high enough jump clears it.
    return horseX + (horseW / 3) > obstacleX
        && (horseX - (horseW / 3)) < obstacleX && (horseY + 25) > obstacleY;
  }

}
