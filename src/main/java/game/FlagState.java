/*
 * Holds one static pending flag, false at start.
 */
package game;

public class FlagState {
    public static boolean pending;
}
