package app.game;

import app.game.coreLG.GameCore;

// Stores the entered name and opens the next text entry
public final class SaveNameAction implements Action {
	final FlagState owner;

	private final String[] values;
	private final String[] labels;

	SaveNameAction(FlagState owner, String[] values, String[] labels) {
		this.owner = owner;
		this.values = values;
		this.labels = labels;
	}

	public final void run() {
		if (GameCore.inputDialog.textField
				.getText().equals("")) {
			// empty input: show a notice, then return to the text entry
			GameCore.showMessage(Strings.nameRequiredMessage(), new SelectSourceAction(this));
			return;
		}
		values[0] = GameCore.inputDialog.textField
				.getText();
		// next entry uses labels[1] as its title
		GameCore.inputDialog.open(labels[1], new ChangePasswordAction(this, values, labels), new CancelAction(this), 2);
		GameCore.activeDialog = GameCore.inputDialog;
	}
}
