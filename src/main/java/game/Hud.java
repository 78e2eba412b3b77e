/*
 * Draws liquid bands: a band along the bottom of menu screens, and, per instance, a surface and
 * body at panelTop that span the map and 1000 px beyond each side. reset advances the wave phase
 * and sets panelBottom, which drawStyle uses for its strip.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Hud {
    /**
     * Both images load once, when the class initialises, and all instances share them.
     */
    public static Image topBar = GameCore.load("/hud_top.png");
    public static Image bottomBar = GameCore.load("/hud_bottom.png");
    public static int panelTop;
    public static int panelBottom;
    public int offsetX;
    public int offsetY;
    public byte type;
    private int wave;

    public Hud(byte type) {
        this.type = type;
    }

    // The water band along the bottom of the menu screens.
    public static void draw(Graphics g) {
        int y = BaseMenu.viewHeight - bottomBar.getHeight();
        // The start position subtracts Clock.ticks modulo the top bar's width, so the band shifts
        // left by one pixel per tick and repeats.
        for (int x = -(Clock.ticks % topBar.getWidth()); x < BaseMenu.viewWidth; x += bottomBar.getWidth()) {
            g.drawImage(bottomBar, x, y, 0);
        }
    }

    public static void drawStyle(byte style, Graphics g) {
        // Only styles 1 and 2 draw a 4-pixel strip at panelBottom, each in its own colour; any
        // other style draws nothing.
        if (style == 1 || style == 2) {
            g.setColor(style == 1 ? 0x805020 : 0x4060C0);
            g.fillRect(-1000, panelBottom, LevelManager.mapWidth + 2000, 4);
        }
    }

    public final void reset() {
        // The wave phase cycles from 0 to 15, and paint shifts by wave >> 2, so the surface moves
        // between 0 and 3 px.
        wave = (wave + 1) % 16;
        panelBottom = panelTop + topBar.getHeight();
    }

    // Surface and body of the liquid at panelTop, across the map and beyond its sides.
    public final void paint(Graphics g) {
        int w = topBar.getWidth();
        int y = panelTop + offsetY;
        for (int x = offsetX - 1000 - (wave >> 2); x < LevelManager.mapWidth + 1000; x += w) {
            g.drawImage(topBar, x, y, 0);
        }
        g.setColor(0x2A4FA0);
        g.fillRect(-1000, y + topBar.getHeight(), LevelManager.mapWidth + 2000, 400);
    }
}
