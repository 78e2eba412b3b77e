/*
 * Asks the server to buy the level selected on the screen with currency code 1, then shows the
 * loading dialog with the waiting text.
 */
package game;

import game.coreLG.GameCanvas;

public final class LevelBuyGoldAction implements Action {
	private LevelSelectScreen screen;

	LevelBuyGoldAction(LevelSelectScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		Network.getInstance().buyLevel(this.screen.currentLevel().level, (byte) 1);
		GameCanvas.showLoading(Strings.waitingMessage());
	}
}
