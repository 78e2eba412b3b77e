/*
 * Player record type that adds no members to app.game.CurrentPlayer.
 */
package game;

public class PlayerStats extends app.game.CurrentPlayer {
}
