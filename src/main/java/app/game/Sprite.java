package app.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends game.Sprite {

    public Sprite() {
    }

    public Sprite(int id, int x, int y, Image image, boolean destructible) {
        super(id, x, y, image, destructible);
    }

    public final int getPixel(int px, int py) {
        return checkPixel(px, py);
    }

    public final void makeHole(int hx, int hy, byte kind) {
        touch(hx, hy, kind);
    }

    public static int holeWidth(byte kind) {
        return width(kind);
    }

    public static int holeHeight(byte kind) {
        return height(kind);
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
