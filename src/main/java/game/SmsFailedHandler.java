/*
 * Shows an alert with the SMS-failed message; the owner is ignored.
 */
package game;

import game.coreLG.GameCanvas;

public final class SmsFailedHandler implements Action {
	SmsFailedHandler(SmsAction owner) {
	}

	public final void run() {
		GameCanvas.showAlert(Strings.smsFailedMessage());
	}
}
