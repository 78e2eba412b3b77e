/*
 * Follows the owner chain two links up from the ChangePasswordAction to reset that object's
 * scroll, then closes the dialog.
 */
package app.game;

public final class CancelRepeatPasswordAction implements Action {

    CancelRepeatPasswordAction(ChangePasswordAction changePasswordAction) {
        owner = changePasswordAction;
    }

    public final void run() {
        owner.owner.owner.resetScroll();
        coreLG.canvas.closeDialog();
    }

    private ChangePasswordAction owner;
}
