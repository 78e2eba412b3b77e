/*
 * Gives game.Tutorial a name in app.game, adding no members.
 */
package app.game;

public class SideScreen extends game.Tutorial {
}
