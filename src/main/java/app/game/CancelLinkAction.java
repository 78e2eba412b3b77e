/*
 * Closes the current dialog; the owner and url passed in are not stored.
 */
package app.game;

public final class CancelLinkAction implements Action {
    CancelLinkAction(PlatformAction owner, String url) {
    }

    public final void run() {
        app.game.coreLG.GameCanvas.closeDialog();
    }
}
