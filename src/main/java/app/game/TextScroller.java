/*
 * A game.Scroller built from a starting offset and a step.
 */
package app.game;

public class TextScroller extends game.Scroller {
    public TextScroller(int offset, int step) {
        super(offset, step);
    }
}
