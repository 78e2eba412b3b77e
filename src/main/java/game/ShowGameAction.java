/*
 * Shows the please-wait message, then sends a buy request for the item selected on the owner's
 * screen, with its id narrowed to short.
 */
package game;

import game.coreLG.GameCanvas;

public final class ShowGameAction implements Action {
	private GemBuyAction owner;

	ShowGameAction(GemBuyAction owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		GameCanvas.showMessage(Strings.pleaseWaitMessage());
		Network.getInstance().buyItem((byte)0, null, (short) this.owner.screen.getSelected().id, (byte)1);
	}
}
