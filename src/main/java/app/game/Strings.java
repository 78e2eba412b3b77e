/*
 * Gives game.Strings a name in app.game, adding no members.
 */
package app.game;

public final class Strings extends game.Strings
{
}
