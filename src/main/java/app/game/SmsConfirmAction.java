/*
 * Running it shows the message-sending text through the canvas's showMessage.
 */
package app.game;

public final class SmsConfirmAction implements Action {

    SmsConfirmAction(SmsAction smsAction) {}

    public final void run() {
        coreLG.canvas.showMessage(Strings.messageSendingText());
    }
}
