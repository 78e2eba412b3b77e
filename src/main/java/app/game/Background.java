/*
 * Static wrapper over game.Effects: update calls spawn, animate calls Effects.update, and paint
 * calls draw.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public class Background extends game.Effects {
    public static void update() {
        spawn();
    }

    public static void animate() {
        game.Effects.update();
    }

    public static void paint(Graphics g) {
        draw(g);
    }
}
