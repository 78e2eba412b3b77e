/*
 * Running it calls saveAndClose on the owner of the wrapped SaveCheckAction.
 */
package app.game;

public final class SaveAndCloseAction implements Action {

    SaveAndCloseAction(SaveCheckAction saveCheckAction) {
        owner = saveCheckAction;
    }

    public final void run() {
        owner.owner.saveAndClose();
    }

    private SaveCheckAction owner;
}
