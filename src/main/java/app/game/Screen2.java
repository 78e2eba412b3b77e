package app.game;

import javax.microedition.lcdui.Graphics;

public class Screen2 extends game.Hud {
    public Screen2() {
        super((byte) 0);
    }

    public static void paintLayer(Graphics g) {
        draw(g);
    }
}
