/*
 * Static holder of one shared int, counter; nothing in this file changes it.
 */
package game;

public class TurnState {
    public static int counter;
}
