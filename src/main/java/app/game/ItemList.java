/*
 * Empty subclass exposing game.InboxScreen in this package.
 */
package app.game;

public class ItemList extends game.InboxScreen {
}
