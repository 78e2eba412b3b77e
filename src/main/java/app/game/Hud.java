/*
 * Builds game.Hud with the byte argument 0; paintLayer calls the static draw.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public class Hud extends game.Hud {
    public Hud() {
        super((byte) 0);
    }

    public static void paintLayer(Graphics g) {
        draw(g);
    }
}
