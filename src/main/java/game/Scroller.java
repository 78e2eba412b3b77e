/*
 * Holds a scroll offset and a step size, both set at construction.
 */
package game;

public class Scroller {
    public int offset;
    public int step;

    public Scroller(int offset, int step) {
        this.offset = offset;
        this.step = step;
    }
}
