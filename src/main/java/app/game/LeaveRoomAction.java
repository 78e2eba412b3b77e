/*
 * Runs exit on the owning ShopDisplay when run.
 */
package app.game;

public final class LeaveRoomAction implements Action {
	LeaveRoomAction(ShopDisplay shopDisplay)
	{
		owner = shopDisplay;
	}

	public final void run()
	{
		owner.exit();
	}

	private ShopDisplay owner;
}
