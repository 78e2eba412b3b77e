/*
 * Screen base over game.BaseMenu: paint goes through the overridable draw, whose default runs the
 * parent's paint.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public abstract class BaseScreen extends game.BaseMenu {

    public static boolean isKeyHeld(byte key) {
        return isSoftKeyPressed(key);
    }

    public void paint(Graphics g) {
        draw(g);
    }

    public void draw(Graphics g) {
        super.paint(g);
    }
}
