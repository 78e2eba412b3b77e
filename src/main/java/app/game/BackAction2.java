package app.game;

public final class BackAction2 implements Action {
    BackAction2(ServerLoader loader) {
    }

    public final void execute() {
        app.game.coreLG.GameCanvas.goBack();
    }
}
