/*
 * Shared match fields with no initializers, so they start at Java defaults: null objects, zero
 * numbers and false flags. The cinitclone body here leaves them unchanged.
 */
package game;

/** Static holder of index 7 in Static; only Static resets it. */
final class MatchState {
    static Object players, teamOne, teamTwo, turnOrder, scores, results, events;
    static int mode, turnCount, turnTimer, windSpeed, windDirection, roundIndex, roundCount, playerCount, teamOneScore, teamTwoScore, currentPlayer, elapsedTime, timeLimit, mapId, winner;
    static boolean started, finished, paused, myTurn, waiting, suddenDeath, teamMode, itemsEnabled, chatOpen, shopOpen, replaying, spectating, resultShown;

    static void cinitclone() {
    }
}
