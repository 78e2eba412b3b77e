package app.game;

public final class BackAction2 implements Action {
    BackAction2(ServerLoader loader) {
    }

    public final void run() {
        app.game.coreLG.GameCanvas.goBack();
    }
}
