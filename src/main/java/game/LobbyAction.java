/*
 * One action class for four lobby commands, chosen by kind: 0 toggles ready, 1 leaves the room,
 * empties the player list and shows the menu, 2 opens the chat input wired to kind 3, and any
 * other kind sends the typed text unless it is empty.
 */
package game;

import game.coreLG.GameCanvas;

public final class LobbyAction implements Action {
	private final LobbyScreen owner;
	private final int kind;

	LobbyAction(LobbyScreen owner, int kind) {
		this.owner = owner;
		this.kind = kind;
	}

	public final void run() {
		if (this.kind == 0) {
			Network.getInstance().sendReady(!this.owner.localReady);
		} else if (this.kind == 1) {
			Network.getInstance().leaveRoom();
			this.owner.players.removeAllElements();
			GameCanvas.menu.show();
		} else if (this.kind == 2) {
			GameCanvas.inputDialog.textField.setText("");
			GameCanvas.inputDialog.open(Strings.chatLabel(), new LobbyAction(this.owner, 3), new ExitCancelAction(null), 0);
			GameCanvas.activeDialog = GameCanvas.inputDialog;
		} else {
			String text = GameCanvas.inputDialog.textField.getText();
			GameCanvas.closeDialog();
			if (text != null && !text.equals("")) {
				Network.getInstance().sendChat(text);
			}
		}
	}
}
