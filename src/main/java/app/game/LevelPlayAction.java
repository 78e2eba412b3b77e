package app.game;

public final class LevelPlayAction implements Action {
    private LevelSelectScreen screen;

    LevelPlayAction(LevelSelectScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        NetworkSender.getInstance().buyLevel(screen.selectedLevel().index, (byte) 0);
        app.game.coreLG.GameCanvas.showLoading(Strings.purchasingMessage());
    }
}
