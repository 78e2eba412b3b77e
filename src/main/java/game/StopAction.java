/*
 * Saves through the owning ActionMenu, then hides the overlay instead of closing a dialog.
 */
package game;

import b.coreLG.GameController;

public final class StopAction
	implements Action
{
	private ActionMenu owner;

	StopAction(ActionMenu m)
	{
		owner = m;
	}

	public final void run()
	{
		owner.save();
		GameController.overlay.visible = false;
	}

}
