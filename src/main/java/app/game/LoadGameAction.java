package app.game;

public final class LoadGameAction implements Action {
    LoadGameAction(HelpScreen screen) {
    }

    public final void run() {
        new OpenUrlAction2(null, HelpScreen.message).run();
    }
}
