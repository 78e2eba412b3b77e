/*
 * Opens the shared input dialog with the page prompt, wiring ConfirmNumberAction to confirm and
 * RefreshAction to cancel, then makes it the active dialog.
 */
package game;

import game.coreLG.GameCanvas;

public final class MenuHost implements Action {
	public final void run() {
		GameCanvas.inputDialog.open(Strings.pagePrompt(), new ConfirmNumberAction(this), new RefreshAction(this), 1);
		GameCanvas.activeDialog = GameCanvas.inputDialog;
	}
}
