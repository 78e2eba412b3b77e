package app.game;

import app.game.coreLG.GameCore;

// Makes the text-entry list the current list again
public final class SelectSourceAction implements Action {
	SelectSourceAction(SaveNameAction owner) {
	}

	public final void run() {
		GameCore.activeDialog = GameCore.inputDialog;
	}
}
