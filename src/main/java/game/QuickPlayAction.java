/*
 * Sends a battle request, then shows the loading screen with the waiting message; the owner
 * argument is ignored.
 */
package game;

import game.coreLG.GameCanvas;

public final class QuickPlayAction implements Action {
	QuickPlayAction(RoomListMenuAction owner) {
	}

	public final void run() {
		Network.getInstance().requestBattle();
		GameCanvas.showLoading(Strings.waitingMessage());
	}
}
