package game;

public final class ReloadAction2
	implements Action
{
	private ActionMenu owner;

	ReloadAction2(ActionMenu actionmenu)
	{
		owner = actionmenu;
	}

	public final void run()
	{
		owner.save();
		owner.reload();
	}
}
