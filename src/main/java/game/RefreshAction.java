/*
 * Closes the current dialog and does nothing else.
 */
package game;

import b.coreLG.GameController;

public final class RefreshAction
	implements Action
{
	RefreshAction(MenuHost menuhost)
	{
	}

	public final void run()
	{
		GameController.closeDialog();
	}
}
