/*
 * Closes the game canvas's open dialog when run, doing nothing else.
 */
package app.game;

public final class DeclineLinkAction implements Action {
    DeclineLinkAction(PlatformAction owner, String url) {
    }

    public final void run() {
        app.game.coreLG.GameCanvas.closeDialog();
    }
}
