package hello;

// A thing on the screen: its place x, y and its step dx, dy.
public class sprite {
  int x, y, dx, dy;

  /**
   * Sets place and step together; nothing here moves the sprite.
   */
  void set(int x, int y, int dx, int dy) {
    this.x = x;
    this.y = y;
    this.dx = dx;
    this.dy = dy;
  }
}
