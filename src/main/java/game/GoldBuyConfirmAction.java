/*
 * After confirmation, shows a wait message and sends a buy request for the selected entry; the id
 * is cast to short, so only its low 16 bits are sent.
 */
package game;

import game.coreLG.GameCanvas;

public final class GoldBuyConfirmAction implements Action {
	private GoldBuyAction owner;

	GoldBuyConfirmAction(GoldBuyAction owner) {
		this.owner = owner;
	}

	public final void run() {
		GameCanvas.showMessage(Strings.pleaseWaitMessage());
		Network.getInstance().buyItem((byte) 0, null, (short) this.owner.screen.getSelected().id, (byte) 0);
	}
}
