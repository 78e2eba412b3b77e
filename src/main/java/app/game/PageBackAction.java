package app.game;

public final class PageBackAction implements Action {
    PageBackAction(Page page) {
    }

    /**
     * Vuelve a la anterior sreen.
     */
    public final void run() {
        app.game.coreLG.GameCanvas.closeDialog();
    }
}
