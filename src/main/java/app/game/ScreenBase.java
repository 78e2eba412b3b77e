/*
 * Both entry paths end in setup: open sends app Screens through onEnter and other screens straight
 * to setup. paint goes through draw to the inherited paint, so overriding draw changes what is
 * painted.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public abstract class ScreenBase extends game.ScreenBase {

    public void onEnter(Screen back) {
        setup(back);
    }

    public void open(game.Screen back) {
        if (back instanceof Screen) {
            onEnter((Screen) back);
        } else {
            setup(back);
        }
    }

    public void paint(Graphics g) {
        draw(g);
    }

    public void draw(Graphics g) {
        super.paint(g);
    }

    public void drawButtons(Graphics g) {
        paintOverlay(g);
    }
}
