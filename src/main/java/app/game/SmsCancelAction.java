/*
 * Running it only closes the current dialog through GameCanvas.
 */
package app.game;

public final class SmsCancelAction implements Action {
    SmsCancelAction(SmsAction smsAction) {
    }

    public final void run() {
        app.game.coreLG.GameCanvas.closeDialog();
    }
}
