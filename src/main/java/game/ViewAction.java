/*
 * Sends an item request for the shop's current item id and quantity, each cast to a byte, then
 * shows a wait dialog until the answer comes.
 */
package game;

import game.coreLG.GameCanvas;

public final class ViewAction implements Action {
	private ItemShopScreen owner;

	ViewAction(ItemShopScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		Tile item = this.owner.getCurrent();
		Network.getInstance().sendItemAction((byte) 1, (byte) 1, (byte) item.id, (byte) this.owner.quantity);
		GameCanvas.showLoading(Strings.waitingMessage());
	}
}
