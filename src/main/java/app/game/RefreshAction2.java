package app.game;

public final class RefreshAction2 implements Action {

    RefreshAction2(SaveCheckAction saveCheckAction) {
        owner = saveCheckAction;
    }

    public final void run() {
        owner.owner.saveAndClose();
    }

    private SaveCheckAction owner;
}
