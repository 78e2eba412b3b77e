package game;

public final class ResumeAction
	implements Action
{
	private ActionMenu owner;

	ResumeAction(ActionMenu m)
	{
		owner = m;
	}

	public final void run()
	{
		owner.resume();
	}
}
