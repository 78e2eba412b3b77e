/*
 * Collects one text value per dialog step into values, prompting with labels[step] each time.
 * Empty input shows a message whose retry reopens the same step. After the last step it closes the
 * dialog and resets the owner's scroll. It sends a password change only when the third value
 * equals the second; otherwise it shows a mismatch message.
 */
package game;

import game.coreLG.GameCanvas;

public final class SelectCallback implements Action {
	private final GameMenu owner;
	private final String[] values;
	private final String[] labels;
	private int step;

	SelectCallback(GameMenu owner, String[] values, String[] labels) {
		this.owner = owner;
		this.values = values;
		this.labels = labels;
	}

	public final void run() {
		String text = GameCanvas.inputDialog.textField.getText();
		if (text == null || text.equals("")) {
			GameCanvas.showMessage(Strings.emptyInputMessage(), new SelectCallbackRetry(this));
			return;
		}
		// step advances only on non-empty input, so each step repeats until it is filled.
		this.values[this.step++] = text;
		if (this.step < this.values.length) {
			reopen();
			return;
		}
		GameCanvas.closeDialog();
		this.owner.resetScroll();
		// At least three values are needed: with values "a", "b", "b" it sends "a" and "b".
		if (this.values[2].equals(this.values[1])) {
			Network.getInstance().sendPasswordChange(this.values[0], this.values[1]);
			GameCanvas.showLoading(Strings.waitingMessage());
		} else {
			GameCanvas.showMessage(Strings.passwordMismatch());
		}
	}

	/**
	 * Clears the field and opens step step in dialog mode 2, with CancelCallback on cancel.
	 */
	final void reopen() {
		GameCanvas.inputDialog.textField.setText("");
		GameCanvas.inputDialog.open(this.labels[this.step], this, new CancelCallback(this.owner), 2);
		GameCanvas.activeDialog = GameCanvas.inputDialog;
	}
}
