/*
 * Shows the SMS-sent message; the owner argument is ignored.
 */
package game;

import game.coreLG.GameCanvas;

public final class SmsSentHandler implements Action {
	SmsSentHandler(SmsAction owner) {
	}

	public final void run() {
		GameCanvas.showMessage(Strings.smsSentMessage());
	}
}
