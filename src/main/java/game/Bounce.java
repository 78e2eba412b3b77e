/*
 * A game.Scroller under another name, built from an offset and a step.
 */
package game;

public class Bounce extends Scroller {
    public Bounce(int offset, int step) {
        super(offset, step);
    }
}
