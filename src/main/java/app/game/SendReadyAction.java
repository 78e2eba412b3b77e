/*
 * Running it calls restart on the owning ShopDisplay, which sends the ready signal.
 */
package app.game;

public final class SendReadyAction implements Action {

	SendReadyAction(ShopDisplay shopDisplay)
	{
		owner = shopDisplay;
	}

	public final void run()
	{
		owner.restart();
	}


	private ShopDisplay owner;
}
