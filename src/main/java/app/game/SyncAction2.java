package app.game;

public final class SyncAction2 implements Action {

    SyncAction2(ChangePasswordAction changePasswordAction) {}

    public final void run() {
        coreLG.canvas.activeDialog = coreLG.canvas.inputDialog;
    }
}
