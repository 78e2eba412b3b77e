/*
 * Adds itself to GameView.units when built. Each update raises vy by one before moving, so y grows
 * by 1, 2, 3 and so on, and the bullet leaves units once it is below mapHeight.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class Bullet {
    public int x;
    public int y;
    private int vy;

    public Bullet(int x, int y, byte type) {
        this.x = x;
        this.y = y;
        GameView.units.addElement(this);
    }

    public void update() {
        y += ++vy;
        if (y > LevelManager.mapHeight) {
            GameView.units.removeElement(this);
        }
    }

    public void draw(Graphics g) {
        g.setColor(0x202020);
        g.fillRect(x - 1, y - 3, 3, 6);
    }
}
