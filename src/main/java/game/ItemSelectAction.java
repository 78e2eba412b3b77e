/*
 * Sends item action 2 for the selected entry and shows a loading message. The id and index are
 * cast to byte, so values above 127 wrap.
 */
package game;

import game.coreLG.GameCanvas;

public final class ItemSelectAction implements Action {
	private ItemListScreen owner;

	ItemSelectAction(ItemListScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		ItemEntry item = this.owner.itemAt(this.owner.selectedItem);
		Network.getInstance().sendItemAction((byte) 2, (byte) 0, (byte) item.id, (byte) this.owner.selectedItem);
		GameCanvas.showLoading(Strings.waitingMessage());
	}
}
