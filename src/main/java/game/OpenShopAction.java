/*
 * Shows a message whose action, SetModeTwoAction, sets GameCore.mode to 2.
 */
package game;

import b.coreLG.GameController;

public final class OpenShopAction implements Action
{
	OpenShopAction(GameCore game)
	{
	}

	public final void run()
	{
		GameController.showMessage(Strings.modeTwoPrompt(), new SetModeTwoAction(this));
	}
}
