/*
 * Sends the current player's selectedIndex through NetworkSender, then shows a notice that the
 * request was made.
 */
package app.game;

public final class ClearSelectionAction implements Action {

	ClearSelectionAction(ShopDisplay shopDisplay, CurrentPlayer currentPlayer)
	{
		player = currentPlayer;
	}

	public final void run()
	{
		NetworkSender.getInstance().sendSelection(player.selectedIndex);
		coreLG.canvas.showMessage(Strings.requestNotice());
	}

	private final CurrentPlayer player;
}
