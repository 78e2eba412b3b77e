package app.game;

public final class ExitAction2 implements Action {
	ExitAction2(ShopDisplay shopDisplay)
	{
		owner = shopDisplay;
	}

	public final void run()
	{
		owner.exit();
	}

	private ShopDisplay owner;
}
