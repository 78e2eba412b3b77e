package app.game;

import app.game.coreLG.GameCore;

// Invoked by LoginAction to submit the name typed into the active list
public final class NameSubmitAction implements Action {
	private LoginAction owner;

	NameSubmitAction(LoginAction owner) {
		this.owner = owner;
	}

	public final void run() {
		final String name;
		if ((name = GameCore.inputDialog.textField
				.getText()).equals("")) {
			return;
		}
		owner.owner.owner.submit(name);
	}
}
