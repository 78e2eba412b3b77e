/*
 * Checks players, then the local slot's entry, then its active flag, so a missing array or entry
 * gives false instead of throwing.
 */
package app.game;

public class UnitManager extends game.UnitManager {
    public static boolean isLocalPlayerActive() {
        return players != null && players[game.GameCore.localSlot] != null && players[game.GameCore.localSlot].active;
    }
}
