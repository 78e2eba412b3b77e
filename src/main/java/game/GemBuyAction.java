/*
 * Asks the player to confirm a gem purchase, showing the selected entry's gem price, and runs
 * ShowGameAction on confirmation.
 */
package game;

import game.coreLG.GameCanvas;

public final class GemBuyAction implements Action {
	final GameListScreen screen;

	GemBuyAction(GameListScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		GameCanvas.showConfirm(Strings.gemBuyPrompt() + this.screen.getSelected().gemPrice + Strings.gemUnit(), new ShowGameAction(this));
	}
}
