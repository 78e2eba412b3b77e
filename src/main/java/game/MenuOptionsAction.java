/*
 * Creates the detail screen as a SoundScreen on first use, then opens it with the owner's lobby as
 * its parent.
 */
package game;

import game.coreLG.GameCanvas;

public final class MenuOptionsAction implements Action {
	private MainMenuAction owner;

	MenuOptionsAction(MainMenuAction owner) {
		this.owner = owner;
	}

	public final void run() {
		if (GameCanvas.detailScreen == null) {
			GameCanvas.detailScreen = new SoundScreen();
		}
		GameCanvas.detailScreen.open(this.owner.lobby);
	}
}
