/*
 * paint goes through draw to the inherited paint, and step calls scroll, an empty hook. Overriding
 * draw or scroll therefore changes painting or stepping.
 */
package app.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends game.Sprite {

    public Sprite() {
    }

    public Sprite(int id, int x, int y, Image image, boolean destructible) {
        super(id, x, y, image, destructible);
    }

    public void paint(Graphics g) {
        draw(g);
    }

    public void draw(Graphics g) {
        super.paint(g);
    }

    public void step() {
        scroll();
    }

    public void scroll() {
    }
}
