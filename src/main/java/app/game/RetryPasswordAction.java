/*
 * Running it shows the canvas input dialog again by making it the active dialog.
 */
package app.game;

public final class RetryPasswordAction implements Action {

    RetryPasswordAction(ChangePasswordAction changePasswordAction) {}

    public final void run() {
        coreLG.canvas.activeDialog = coreLG.canvas.inputDialog;
    }
}
