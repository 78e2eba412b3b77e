/*
 * Shared static display state: effect and unit lists, one Effects object, a hidden flag and a
 * state number.
 */
package game;

import java.util.Vector;

public class GameView {
    public static Vector effects = new Vector();
    public static Vector units = new Vector();
    public static Effects particles = new Effects();
    public static boolean hidden;
    public static int state;
}
