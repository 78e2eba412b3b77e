package app.game;

import app.game.coreLG.GameCore;
import app.game.coreLG.TerrainMidlet;

// Opens name entry in the menu state, otherwise submits the current player's name
public final class LoginAction implements Action {
	final LoginPageMenuAction owner;

	public LoginAction(LoginPageMenuAction owner) {
		this.owner = owner;
	}

	public final void run() {
		if (GameCore.state == GameCore.menuState) {
			GameCore.inputDialog.open(Strings.namePrompt(), new NameSubmitAction(this), new CloseScreenCommand(this), 3);
			GameCore.activeDialog = GameCore.inputDialog;
			return;
		}
		this.owner.owner.submit(TerrainMidlet.player.name);
	}
}
