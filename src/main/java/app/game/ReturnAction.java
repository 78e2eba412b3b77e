package app.game;

public final class ReturnAction implements Action {
    ReturnAction(ServerLoader loader) {
    }

    public final void execute() {
        app.game.coreLG.GameCanvas.goBack();
    }
}
