/*
 * Closes any dialog, then shows the target; a null target falls back to GameCanvas.menu, then to
 * the start screen.
 */
package game;

import game.coreLG.GameCanvas;

public final class ShowAction implements Action {
	private Screen target;

	ShowAction(Screen target) {
		this.target = target;
	}

	public final void run() {
		GameCanvas.closeDialog();
		if (this.target != null) {
			this.target.show();
		} else if (GameCanvas.menu != null) {
			GameCanvas.menu.show();
		} else {
			GameCanvas.startScreen.show();
		}
	}
}
