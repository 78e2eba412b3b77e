/*
 * Saves through the owning ActionMenu, then closes the dialog.
 */
package game;

import b.coreLG.GameController;

public final class SaveAndContinueAction
	implements Action
{
	private ActionMenu owner;

	SaveAndContinueAction(ActionMenu m)
	{
		owner = m;
	}

	public final void run()
	{
		owner.save();
		GameController.closeDialog();
	}

}
