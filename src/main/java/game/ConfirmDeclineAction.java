/*
 * Declines by only closing the current dialog; nothing is sent.
 */
package game;

import game.coreLG.GameCanvas;

public final class ConfirmDeclineAction implements Action {
	ConfirmDeclineAction(InboxScreen owner) {
	}

	public final void run() {
		GameCanvas.closeDialog();
	}
}
