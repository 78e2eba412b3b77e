/*
 * Closes the current dialog when run; the loader given is ignored.
 */
package app.game;

public final class CancelPurchaseAction implements Action {
    CancelPurchaseAction(ServerLoader loader) {
    }

    public final void run() {
        app.game.coreLG.GameCanvas.closeDialog();
    }
}
