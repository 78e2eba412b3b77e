/*
 * Holds one static menuActive flag, false at start.
 */
package game;

public class Game {
    public static boolean menuActive;
}
