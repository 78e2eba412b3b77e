/*
 * Resets the shared shop screen, then opens it with the owner's lobby as the return screen.
 */
package game;

import game.coreLG.GameCanvas;

public final class MenuShopAction implements Action {
	private MainMenuAction owner;

	MenuShopAction(MainMenuAction owner) {
		this.owner = owner;
	}

	public final void run() {
		GameCanvas.shopScreen.reset();
		GameCanvas.shopScreen.open(this.owner.lobby);
	}
}
