/*
 * Asks the server to buy the level selected on the screen with currency code 0, then shows the
 * loading dialog with the waiting text.
 */
package game;

import game.coreLG.GameCanvas;

public final class LevelBuyCoinAction implements Action {
	private LevelSelectScreen screen;

	LevelBuyCoinAction(LevelSelectScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		Network.getInstance().buyLevel(this.screen.currentLevel().level, (byte) 0);
		GameCanvas.showLoading(Strings.waitingMessage());
	}
}
