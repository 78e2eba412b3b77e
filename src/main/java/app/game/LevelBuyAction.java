package app.game;

public final class LevelBuyAction implements Action {
    private LevelSelectScreen screen;

    LevelBuyAction(LevelSelectScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        NetworkSender.getInstance().buyLevel(screen.selectedLevel().index, (byte) 1);
        app.game.coreLG.GameCanvas.showLoading(Strings.purchasingMessage());
    }
}
