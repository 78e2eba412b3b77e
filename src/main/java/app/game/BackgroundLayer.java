/*
 * Exposes game.BackgroundLayer in this package without adding members.
 */
package app.game;

public class BackgroundLayer extends game.BackgroundLayer {
}
