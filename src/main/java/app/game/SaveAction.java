/*
 * Ignores its list manager; running it removes every entry from Navigator.records.
 */
package app.game;

import app.game.coreLG.GameCore;

// Clears the screen stack
public final class SaveAction implements Action {
	SaveAction(ListManager owner) {
	}

	public final void run() {
		Navigator.records.removeAllElements();
	}
}
