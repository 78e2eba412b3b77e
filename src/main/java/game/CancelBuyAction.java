/*
 * Cancels a pending purchase by clearing the owner screen's buying flag, then closing the open
 * dialog.
 */
package game;

import game.coreLG.GameCanvas;

public final class CancelBuyAction implements Action {
	private ShowListCallback owner;

	CancelBuyAction(ShowListCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.screen.buying = false;
		GameCanvas.closeDialog();
	}
}
