/*
 * Closes the current dialog; the entry passed to the constructor is not kept.
 */
package app.game;

public final class AreaCancelAction implements Action {
    AreaCancelAction(AreaEntryAction entry) {
    }

    public final void run() {
        app.game.coreLG.GameCanvas.closeDialog();
    }
}
