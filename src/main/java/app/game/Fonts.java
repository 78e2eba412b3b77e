/*
 * Empty subclass exposing game.Fonts in this package.
 */
package app.game;

public final class Fonts extends game.Fonts
{
}
