package app.game;

public final class RestartAction2 implements Action {

	RestartAction2(ShopDisplay shopDisplay)
	{
		owner = shopDisplay;
	}

	public final void run()
	{
		owner.restart();
	}


	private ShopDisplay owner;
}
