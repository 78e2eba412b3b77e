/*
 * Closes the edit screen reached through SaveCheckAction, the second choice of its changes prompt.
 */
package app.game;

public final class FinishAction implements Action {

    FinishAction(SaveCheckAction saveCheckAction) {
        owner = saveCheckAction;
    }

    public final void run() {
        owner.owner.close();
    }

    private SaveCheckAction owner;
}
