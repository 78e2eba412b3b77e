/*
 * Quits the game with kind 1: leave clears GameCore's mode and offline flag, informs the network,
 * then shows the menu.
 */
package game;

import game.coreLG.GameCanvas;

public final class LeaveGameAction implements Action {
	LeaveGameAction(PlayPauseAction owner) {
	}

	public final void run() {
		leave((byte) 1);
	}

	static void leave(byte kind) {
		GameCore.mode = 0;
		GameCore.offline = false;
		Network.getInstance().leaveGame(kind);
		GameCanvas.menu.show();
	}
}
