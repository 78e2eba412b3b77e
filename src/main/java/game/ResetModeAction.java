/*
 * Leaves the game: clears mode and the offline flag, sends leaveGame(1), then shows the main menu.
 */
package game;

import b.coreLG.GameController;

public final class ResetModeAction
	implements Action
{
	ResetModeAction(GameCore gamecore)
	{
	}

	public final void run()
	{
		GameCore.mode = 0;
		GameCore.offline = false;
		Network.getInstance().leaveGame((byte) 1);
		GameController.menu.show();
	}
}
