package game;

import game.coreLG.GameCanvas;

public final class SurrenderAction implements Action {
	SurrenderAction(PlayPauseAction owner) {
	}

	public final void run() {
		GameCore.mode = 0;
		GameCore.offline = false;
		Network.getInstance().leaveGame((byte) 0);
		GameCanvas.menu.show();
	}
}
