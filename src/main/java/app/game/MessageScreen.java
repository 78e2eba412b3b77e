/*
 * Gives game.InboxScreen a name in app.game, adding no members of its own.
 */
package app.game;

public class MessageScreen extends game.InboxScreen {
}
