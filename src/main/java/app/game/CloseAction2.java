package app.game;

public final class CloseAction2 implements Action {

    CloseAction2(FlagState flagState) {
        owner = flagState;
    }

    public final void run() {
        owner.resetScroll();
        coreLG.canvas.closeDialog();
    }

    private FlagState owner;
}
