/*
 * Forwards to the owning ActionMenu's resume().
 */
package game;

public final class ResumeAction
	implements Action
{
	private ActionMenu owner;

	ResumeAction(ActionMenu menu)
	{
		owner = menu;
	}

	public final void run()
	{
		owner.resume();
	}
}
