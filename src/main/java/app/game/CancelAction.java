/*
 * Resets the scroll of the screen behind the save-name action, then closes the open dialog.
 */
package app.game;

public final class CancelAction implements Action {

    CancelAction(SaveNameAction saveNameAction) {
        owner = saveNameAction;
    }

    public final void run() {
        owner.owner.resetScroll();
        coreLG.canvas.closeDialog();
    }

    private SaveNameAction owner;
}
