/*
 * drift advances one pixel per update and wraps at the view width plus 120; a 240-wide view gives
 * 0 to 359. The first cloud, drawn at drift minus 60, therefore fully crosses the view, and the
 * second moves twice as fast.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class Background {
    private static int drift;

    public static void update() {
        drift = (drift + 1) % (BaseMenu.viewWidth + 120);
    }

    // Sky with two slow clouds.
    public static void paint(Graphics g) {
        g.setColor(0x78B4F0);
        g.fillRect(0, 0, BaseMenu.viewWidth, BaseMenu.viewHeight);
        g.setColor(0xFFFFFF);
        g.fillArc(drift - 60, 30, 60, 20, 0, 360);
        g.fillArc((drift * 2) % (BaseMenu.viewWidth + 120) - 60, 70, 40, 14, 0, 360);
    }
}
