/*
 * Dismisses a menu dialog after resetting the owner menu's scroll position.
 */
package game;

import game.coreLG.GameCanvas;

public final class CancelCallback implements Action {
	private GameMenu owner;

	CancelCallback(GameMenu owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.resetScroll();
		GameCanvas.closeDialog();
	}
}
