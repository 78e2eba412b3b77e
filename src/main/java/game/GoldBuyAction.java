/*
 * Asks the player to confirm a gold purchase, showing the selected entry's gold price, and passes
 * confirmation to GoldBuyConfirmAction.
 */
package game;

import game.coreLG.GameCanvas;

public final class GoldBuyAction implements Action {
	final GameListScreen screen;

	GoldBuyAction(GameListScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		GameCanvas.showConfirm(Strings.goldBuyPrompt() + this.screen.getSelected().goldPrice + Strings.goldUnit(), new GoldBuyConfirmAction(this));
	}
}
