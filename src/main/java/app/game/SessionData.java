/*
 * entries points at the inherited lines Vector, taken once at class load.
 */
package app.game;

import java.util.Vector;

public final class SessionData extends game.ChatHistory {
    public static Vector entries = lines;
}
