/*
 * Logs out: closes the dialog, disconnects, empties the inbox and zeroes its badge, then shows the
 * start screen.
 */
package game;

import game.coreLG.GameCanvas;

public final class ConfirmAction implements Action {
	ConfirmAction(GameMenu owner) {
	}

	public final void run() {
		GameCanvas.closeDialog();
		Network.getInstance().disconnect();
		GameCanvas.inbox.items.removeAllElements();
		GameCanvas.inboxBadge.count = 0;
		GameCanvas.inboxBadge.update();
		GameCanvas.startScreen.show();
	}
}
