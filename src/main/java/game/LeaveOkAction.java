/*
 * After confirmation, closes the open dialog and then shows the main menu.
 */
package game;

import game.coreLG.GameCanvas;

public final class LeaveOkAction implements Action {
	LeaveOkAction(NetworkController owner) {
	}

	public final void run() {
		GameCanvas.closeDialog();
		GameCanvas.menu.show();
	}
}
