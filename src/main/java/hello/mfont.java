package hello;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Draws digits cut from a font strip: one picture holding 0 to 9 side by side, each W wide.
public class mfont {
  static final int W = 8;
  Image mImg_strip;

  mfont(Image strip) {
    mImg_strip = strip;
  }

  // The width of s drawn with gap pixels after each digit.
  public static int stringWidth(String s, int gap) {
    // For example, "120" with gap 2 is 3 × 10 = 30 wide.
    return s.length() * (W + gap);
  }

  public void drawString(Graphics g, String s, int x, int y, int anchor, int gap) {
    for (int i = 0; i < s.length(); i++) {
      // Only '0' to '9' fall inside the strip; '7' cuts x 56 to 64.
      g.drawRegion(mImg_strip, (s.charAt(i) - '0') * W, 0, W,
          mImg_strip.getHeight(), 0, x + i * (W + gap), y, anchor);
    }
  }
}
