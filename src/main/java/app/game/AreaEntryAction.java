/*
 * Runs as a task that reads the number typed into the shared input dialog, stores it as the host
 * screen's room index, and then reopens the dialog with confirm and cancel actions built on this
 * task.
 */
package app.game;

public final class AreaEntryAction implements Task {

	final AreaScreen host;

	AreaEntryAction(AreaScreen screen) {
		this.host = screen;
	}

	@Override
	public final void run() {

		// Null or empty text does nothing; any other text must parse as an int, or parseInt throws
		// NumberFormatException.
		if (game.coreLG.GameCanvas.inputDialog.textField.getText() != null
				&& !game.coreLG.GameCanvas.inputDialog.textField.getText()
						.equals("")) {
			host.roomIndex = Integer
					.parseInt(game.coreLG.GameCanvas.inputDialog.textField.getText());
			game.coreLG.GameCanvas.inputDialog.open(
					"Nhập khu vực",
					new AreaConfirmAction(this),
					new AreaCancelAction(this),
					1);
		}
	}
}
