/*
 * Gives game.PlayerStats a name in app.game, adding no members.
 */
package app.game;

public class PlayerStats extends game.PlayerStats {
}
