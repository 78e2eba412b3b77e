package app.game;

public final class Callback implements Action {
    Callback(TaskListScreen screen) {
    }

    public final void run() {
        if (BaseScreen.previousScreen != null) {
            BaseScreen.previousScreen.show();
        }
    }
}
