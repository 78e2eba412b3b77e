package app.game;

public final class ClearSelectionAction implements Action {

	ClearSelectionAction(ShopDisplay shopDisplay, CurrentPlayer currentPlayer)
	{
		state = currentPlayer;
	}

	public final void run()
	{
		NetworkSender.getInstance().sendSelection(state.selectedIndex);
		coreLG.canvas.showNotice(Strings.requestNotice());
	}

	private final CurrentPlayer state;
}
