/*
 * Sets the shared GameCore.mode to 2 when run.
 */
package game;

public final class SetModeTwoAction implements Action
{
	SetModeTwoAction(OpenShopAction parent)
	{
	}

	public final void run()
	{
		GameCore.mode = 2;
	}
}
