/*
 * Runs one of four friend-list operations on the player selected in PlayerListScreen, chosen by
 * kind: 0 sends a friend request and 1 removes a friend, both then showing a waiting message; 2
 * opens the input dialog for a message; any other kind sends the typed text.
 */
package game;

import game.coreLG.GameCanvas;

public final class PlayerAction implements Action {
	private final PlayerListScreen owner;
	private final int kind;

	PlayerAction(PlayerListScreen owner, int kind) {
		this.owner = owner;
		this.kind = kind;
	}

	public final void run() {
		PlayerStats p = this.owner.current();
		// With no selected player, every kind does nothing.
		if (p == null) {
			return;
		}
		if (this.kind == 0) {
			Network.getInstance().sendFriendRequest(p.id);
			GameCanvas.showLoading(Strings.waitingMessage());
		} else if (this.kind == 1) {
			Network.getInstance().removeFriend(p.id);
			GameCanvas.showLoading(Strings.waitingMessage());
		} else if (this.kind == 2) {
			GameCanvas.inputDialog.textField.setText("");
			// The dialog's confirm action is a kind-3 PlayerAction for the same screen, so the
			// send happens only after the user types; the field is cleared first so it starts
			// empty.
			GameCanvas.inputDialog.open(Strings.sendMessagePrefix() + p.name + ":", new PlayerAction(this.owner, 3), new ExitCancelAction(null), 0);
			GameCanvas.activeDialog = GameCanvas.inputDialog;
		} else {
			String text = GameCanvas.inputDialog.textField.getText();
			// Null or empty input returns at once, leaving the dialog open and sending nothing.
			if (text == null || text.equals("")) {
				return;
			}
			Network.getInstance().sendMessage(p.id, text);
			GameCanvas.closeDialog();
			GameCanvas.showMessage(Strings.requestSentMessage());
		}
	}
}
