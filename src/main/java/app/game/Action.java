/*
 * Adds no members; lets this package's actions be used wherever a game.Action is expected.
 */
package app.game;

public interface Action extends game.Action {
}
