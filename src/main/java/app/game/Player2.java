/*
 * Two shared static coordinates; nothing in this class sets them.
 */
package app.game;

public class Player2 {
    public static int x;
    public static int y;
}
