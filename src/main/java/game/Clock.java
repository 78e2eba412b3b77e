/*
 * Counts frames through a shared static tick and a per-instance frame counter.
 */
package game;

public class Clock {
    public static int ticks;
    public int frame;

    public final void tick() {
        frame++;
    }
}
