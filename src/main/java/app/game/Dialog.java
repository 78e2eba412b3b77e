/*
 * An abstract type over game.Panel, adding no members of its own.
 */
package app.game;

public abstract class Dialog extends game.Panel {
}
