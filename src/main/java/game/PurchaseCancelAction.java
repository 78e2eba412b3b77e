/*
 * Closes the current dialog; the owner argument is ignored.
 */
package game;

import game.coreLG.GameCanvas;

public final class PurchaseCancelAction implements Action {
	PurchaseCancelAction(NetworkController owner) {
	}

	public final void run() {
		GameCanvas.closeDialog();
	}
}
