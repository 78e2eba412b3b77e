/*
 * Ignores its constructor argument; running it just closes the game core's dialog.
 */
package app.game;

import app.game.coreLG.GameCore;

// Restarts the game core
public final class RestartAction implements Action {
	RestartAction(FlagState owner) {
	}

	public final void run() {
		GameCore.closeDialog();
	}
}
