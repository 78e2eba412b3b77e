/*
 * Opens the shared input dialog with the search prompt, JoinRoomAction on confirm and
 * ExitCancelAction on cancel, then makes it the active dialog.
 */
package game;

import game.coreLG.GameCanvas;

public final class ProfileSearchAction implements Action {
	private ProfileScreen owner;

	ProfileSearchAction(ProfileScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		GameCanvas.inputDialog.open(Strings.searchPrompt(), new JoinRoomAction(this.owner), new ExitCancelAction(null), 0);
		GameCanvas.activeDialog = GameCanvas.inputDialog;
	}
}
