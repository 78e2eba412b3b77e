package app.game;

import app.game.coreLG.GameCore;

// Stores the entered name and opens the next text entry
public final class SaveNameAction implements Action {
	final FlagState owner;

	private final String[] names;
	private final String[] options;

	SaveNameAction(FlagState owner, String[] names, String[] options) {
		this.owner = owner;
		this.names = names;
		this.options = options;
	}

	public final void run() {
		if (GameCore.activeList.textBox
				.getText().equals("")) {
			// empty input: show a notice, then return to the text entry
			GameCore.showNotice(Strings.nameRequiredMessage(), new SelectSourceAction(this));
			return;
		}
		names[0] = GameCore.activeList.textBox
				.getText();
		// next entry uses options[1] as its title
		GameCore.activeList.open(options[1], new ChangePasswordAction(this, names, options), new CancelAction(this), 2);
		GameCore.activeDialog = GameCore.activeList;
	}
}
