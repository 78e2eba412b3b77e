/*
 * Closes the open dialog; the loader given to the constructor is ignored.
 */
package app.game;

public final class ReturnAction implements Action {
    ReturnAction(ServerLoader loader) {
    }

    public final void run() {
        app.game.coreLG.GameCanvas.closeDialog();
    }
}
