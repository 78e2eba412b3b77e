package game;

import game.coreLG.GameCanvas;

public final class LeaveGameAction implements Action {
	LeaveGameAction(PlayPauseAction owner) {
	}

	public final void run() {
		GameCore.mode = 0;
		GameCore.offline = false;
		Network.getInstance().leaveGame((byte) 1);
		GameCanvas.menu.show();
	}
}
