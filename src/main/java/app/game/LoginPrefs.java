/*
 * Gives game.LoginOptions a name in app.game, adding no members.
 */
package app.game;

public final class LoginPrefs extends game.LoginOptions {
}
