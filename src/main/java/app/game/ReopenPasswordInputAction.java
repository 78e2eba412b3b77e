/*
 * Running it makes the canvas input dialog the active dialog again, reopening input.
 */
package app.game;

public final class ReopenPasswordInputAction implements Action {

    ReopenPasswordInputAction(PasswordCheckAction passwordCheckAction) {}

    public final void run() {
        coreLG.canvas.activeDialog = coreLG.canvas.inputDialog;
    }
}
