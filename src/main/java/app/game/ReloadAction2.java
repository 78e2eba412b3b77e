package app.game;

public final class ReloadAction2 implements Action {

    ReloadAction2(PasswordCheckAction passwordCheckAction) {}

    public final void run() {
        coreLG.canvas.activeDialog = coreLG.canvas.inputDialog;
    }
}
