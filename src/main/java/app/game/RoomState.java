/*
 * Gives game.Match a name in app.game, adding no members.
 */
package app.game;

public class RoomState extends game.Match {
}
