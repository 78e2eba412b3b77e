/*
 * Scroller subclass that adds nothing; it passes offset and step straight through.
 */
package game;

public class ScrollState extends Scroller {
    public ScrollState(int offset, int step) {
        super(offset, step);
    }
}
