package app.game;

public final class FinishAction implements Action {

    FinishAction(SaveCheckAction saveCheckAction) {
        owner = saveCheckAction;
    }

    public final void run() {
        SaveCheckAction saveCheckAction = owner;
        saveCheckAction.owner.close();
    }

    private SaveCheckAction owner;
}
