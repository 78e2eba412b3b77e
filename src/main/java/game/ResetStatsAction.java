/*
 * Calls save and then reload on the owning ActionMenu, in that order.
 */
package game;

public final class ResetStatsAction
	implements Action
{
	private ActionMenu owner;

	ResetStatsAction(ActionMenu actionmenu)
	{
		owner = actionmenu;
	}

	public final void run()
	{
		owner.save();
		owner.reload();
	}
}
