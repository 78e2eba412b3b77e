package app.game;

public final class DismissAction2 implements Action {

    DismissAction2(ChangePasswordAction changePasswordAction) {
        owner = changePasswordAction;
    }

    public final void run() {
        owner.owner.owner.resetScroll();
        coreLG.canvas.closeDialog();
    }

    private ChangePasswordAction owner;
}
