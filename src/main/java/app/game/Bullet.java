/*
 * Subclass of game.Bullet that only passes its position and type to the parent constructor.
 */
package app.game;

public class Bullet extends game.Bullet {
    public Bullet(int x, int y, byte type) {
        super(x, y, type);
    }
}
