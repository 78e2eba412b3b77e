/*
 * Ignores its owner and URL and, when run, just closes the dialog.
 */
package game;

import game.coreLG.GameCanvas;

public final class OpenLinkFallbackAction implements Action {
	OpenLinkFallbackAction(PurchaseConfirmAction owner, String url) {
	}

	public final void run() {
		GameCanvas.closeDialog();
	}
}
