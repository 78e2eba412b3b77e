/*
 * Names app.game.PlayerStats again in app.game, adding no members.
 */
package app.game;

public class PlayerInfo extends PlayerStats {
}
