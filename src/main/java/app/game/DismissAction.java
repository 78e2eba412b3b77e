package app.game;

public final class DismissAction implements Action {
    DismissAction(ItemList list) {
    }

    /**
     * Vuelve a la screen anterior.
     */
    public final void run() {
        app.game.coreLG.GameCanvas.goBack();
    }
}
