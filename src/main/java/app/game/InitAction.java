/*
 * Runs the static ShopDisplay.init when triggered.
 */
package app.game;

public final class InitAction implements Action {

	InitAction(ShopDisplay shopDisplay)
	{
		owner = shopDisplay;
	}

	public final void run()
	{
		ShopDisplay.init();
	}

	private ShopDisplay owner;
}
