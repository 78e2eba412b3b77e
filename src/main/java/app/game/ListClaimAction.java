/*
 * Sends item action 2 for the selected quest's id, along with the selected index. selectedIndex
 * must be within items, and the byte cast turns indexes above 127 negative.
 */
package app.game;

public final class ListClaimAction implements Action {

	private ScrollableListScreen owner;

	ListClaimAction(ScrollableListScreen scrollableListScreen)
	{
		owner = scrollableListScreen;
	}

	public final void run()
	{
		QuestInfo quest = (QuestInfo)owner.items.elementAt(owner.selectedIndex);
		NetworkSender.getInstance().sendItemAction(quest.id, (byte)2, (byte)owner.selectedIndex);
	}

}
