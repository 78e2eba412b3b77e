package app.game;

public final class CloseScreenAction2 implements Action {
    CloseScreenAction2(Page page) {
    }

    /**
     * Vuelve a la anterior sreen.
     */
    public final void run() {
        app.game.coreLG.GameCanvas.goBack();
    }
}
