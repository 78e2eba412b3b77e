/*
 * Closes the current dialog; the list passed to the constructor is not kept.
 */
package app.game;

public final class CancelRenameAction implements Action {
    CancelRenameAction(ItemList list) {
    }

    public final void run() {
        app.game.coreLG.GameCanvas.closeDialog();
    }
}
