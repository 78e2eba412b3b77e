/*
 * Opens a confirm dialog for buying the shop screen's current item in its chosen quantity, priced
 * at quantity times unit price; yes runs ConfirmSendAction.
 */
package game;

import game.coreLG.GameCanvas;

public final class UseItemAction implements Action {
	final ItemShopScreen owner;

	UseItemAction(ItemShopScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		Tile item = this.owner.getCurrent();
		GameCanvas.showConfirm(Strings.buyItemPrompt() + this.owner.quantity + " " + item.name + ": " + this.owner.quantity * item.price + Strings.firstCurrency() + "?", new ConfirmSendAction(this));
	}
}
