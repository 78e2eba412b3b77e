/*
 * Calls ByteUtil.reset, then shows the message from Strings.dataClearedMessage; the menu argument
 * is not stored.
 */
package game;

import game.coreLG.GameCanvas;

public final class CloseAction implements Action {
	CloseAction(PauseMenu menu){
    }

	@Override
	public final void run() {
		ByteUtil.reset();
		GameCanvas.showMessage(Strings.dataClearedMessage());
	}
}
