/*
 * Resets the owning FlagState's scroll first, then closes the dialog through coreLG.canvas.
 */
package app.game;

public final class CancelOldPasswordAction implements Action {

    CancelOldPasswordAction(FlagState flagState) {
        owner = flagState;
    }

    public final void run() {
        owner.resetScroll();
        coreLG.canvas.closeDialog();
    }

    private FlagState owner;
}
