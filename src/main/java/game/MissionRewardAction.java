/*
 * Claims the mission currently selected on the screen by its id, then shows a waiting message on
 * the canvas.
 */
package game;

import game.coreLG.GameCanvas;

public final class MissionRewardAction implements Action {
	private MissionListScreen screen;

	MissionRewardAction(MissionListScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		Network.getInstance().claimMission(this.screen.currentMission().id);
		GameCanvas.showLoading(Strings.waitingMessage());
	}
}
