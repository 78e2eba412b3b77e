/*
 * Creates the inventory screen on first use and keeps it in GameCanvas, then enters it with the
 * owner's lobby as the return screen.
 */
package game;

import game.coreLG.GameCanvas;

public final class MenuInventoryAction implements Action {
	private MainMenuAction owner;

	MenuInventoryAction(MainMenuAction owner) {
		this.owner = owner;
	}

	public final void run() {
		if (GameCanvas.inventoryScreen == null) {
			GameCanvas.inventoryScreen = new GameListScreen();
		}
		GameCanvas.inventoryScreen.onEnter(this.owner.lobby);
	}
}
