package app.game;

public final class Callback2 implements Action {
    private TaskListScreen screen;

    Callback2(TaskListScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        NetworkSender.getInstance().claimMission(screen.currentTask().slotIndex);
        app.game.coreLG.GameCanvas.showLoading(Strings.waitMessage());
    }
}
