package app.game;

public final class SelectAction implements Action {

	private ScrollableListScreen owner;

	SelectAction(ScrollableListScreen scrollableListScreen)
	{
		owner = scrollableListScreen;
	}

	public final void run()
	{
		CatalogItem item = (CatalogItem)owner.items.elementAt(owner.selectedIndex);
		NetworkSender.getInstance().sendItemAction((byte)item.id, (byte)2, (byte)owner.selectedIndex);
	}

}
