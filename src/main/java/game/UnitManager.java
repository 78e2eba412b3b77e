/*
 * Static holder of one shared Player array, null until something assigns it.
 */
package game;

public class UnitManager {
    public static Player[] players;
}
