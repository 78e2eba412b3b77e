/*
 * Ignores its screen argument and, when run, shows GameCanvas.menu.
 */
package game;

import game.coreLG.GameCanvas;

public final class MissionBackAction implements Action {
	MissionBackAction(MissionListScreen screen) {
	}

	public final void run() {
		GameCanvas.menu.show();
	}
}
