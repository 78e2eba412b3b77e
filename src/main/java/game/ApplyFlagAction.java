/*
 * Sets the owner screen's buying flag, closes the open dialog, then runs that screen's center
 * command action.
 */
package game;

import game.coreLG.GameCanvas;

public final class ApplyFlagAction implements Action {
	private ShowListCallback owner;

	ApplyFlagAction(ShowListCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.screen.buying = true;
		GameCanvas.closeDialog();
		this.owner.screen.centerCommand.action.run();
	}
}
