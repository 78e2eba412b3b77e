/*
 * Closing this card screen runs the parent's confirm.
 */
package app.game;

public class ExtrasMenu extends game.CardScreen {
    public final void close() {
        confirm();
    }
}
