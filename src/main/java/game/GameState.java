/*
 * Holds one shared static integer, mode, that any class can read and write.
 */
package game;

public class GameState {
    public static int mode;
}
