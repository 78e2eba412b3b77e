/*
 * Backs out of the exit prompt by just closing the dialog.
 */
package game;

import game.coreLG.GameCanvas;

public final class ExitCancelAction implements Action {
	ExitCancelAction(GameMenu owner) {
	}

	public final void run() {
		GameCanvas.closeDialog();
	}
}
