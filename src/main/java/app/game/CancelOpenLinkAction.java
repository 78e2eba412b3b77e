/*
 * Closes the current dialog; the loader passed in is not stored.
 */
package app.game;

public final class CancelOpenLinkAction implements Action {
    CancelOpenLinkAction(ServerLoader loader) {
    }

    public final void run() {
        app.game.coreLG.GameCanvas.closeDialog();
    }
}
