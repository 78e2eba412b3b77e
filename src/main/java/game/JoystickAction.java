/*
 * Shows the main menu, or the game screen while a match is in progress.
 */
package game;

import b.coreLG.GameController;

public final class JoystickAction
	implements Action
{
	JoystickAction(Match m)
	{
	}

	public final void run()
	{
		if (!Match.inProgress)
			GameController.menu.show();
		else
			GameController.gameScreen.show();
	}
}
