/*
 * Closes the open dialog; both constructors ignore their argument, so the caller makes no
 * difference.
 */
package app.game;

public final class DismissAction implements Action {
    DismissAction(ItemList list) {
    }

    DismissAction(ServerLoader loader) {
    }

    /**
     * Vuelve a la screen anterior.
     */
    public final void run() {
        app.game.coreLG.GameCanvas.closeDialog();
    }
}
