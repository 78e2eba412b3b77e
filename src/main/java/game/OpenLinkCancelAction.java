/*
 * When run, closes the active dialog; both constructor arguments are ignored.
 */
package game;

import game.coreLG.GameCanvas;

public final class OpenLinkCancelAction implements Action {
	OpenLinkCancelAction(PurchaseConfirmAction owner, String url) {
	}

	public final void run() {
		GameCanvas.closeDialog();
	}
}
