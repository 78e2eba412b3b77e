/*
 * Shows the confirmation message; the list given to the constructor is not kept.
 */
package app.game;

public final class ShowMessageAction implements Action {
    ShowMessageAction(ItemList list) {
    }

    /**
     * Muestra el mensaje de confirmar.
     */
    public final void run() {
        app.game.coreLG.GameCanvas.showMessage(Strings.confirmText());
    }
}
