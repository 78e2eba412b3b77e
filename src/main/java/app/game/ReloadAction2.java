package app.game;

public final class ReloadAction2 implements Action {

    ReloadAction2(PasswordCheckAction passwordCheckAction) {}

    public final void run() {
        coreLG.canvas.currentDialog = coreLG.canvas.inputDialog;
    }
}
