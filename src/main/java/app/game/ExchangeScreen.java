/*
 * Closing this store screen runs the parent's confirm.
 */
package app.game;

public class ExchangeScreen extends game.StoreScreen {
    public final void close() {
        confirm();
    }
}
