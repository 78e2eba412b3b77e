package app.game;

public final class ListClaimAction implements Action {

	private ScrollableListScreen owner;

	ListClaimAction(ScrollableListScreen scrollableListScreen)
	{
		owner = scrollableListScreen;
	}

	public final void run()
	{
		QuestInfo item = (QuestInfo)owner.items.elementAt(owner.selectedIndex);
		NetworkSender.getInstance().sendItemAction((byte)item.id, (byte)2, (byte)owner.selectedIndex);
	}

}
