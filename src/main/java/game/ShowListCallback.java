/*
 * Runs the two-tap purchase flow for the selected shop item. The first tap, made while not buying,
 * sets buying and chooses a quantity. The next tap picks the currency from whichever prices are
 * not -1. Items 36 and 37 also raise a confirm question first.
 */
package game;

import game.coreLG.GameCanvas;

import java.util.Vector;

public final class ShowListCallback implements Action {
	final ShopScreen screen;

	ShowListCallback(ShopScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		if (!this.screen.buying) {
			if (ShopScreen.getSelectedItem().id == 36
					|| ShopScreen.getSelectedItem().id == 37) {
				GameCanvas.showConfirm(Strings.exitGameQuestion(),
						new ApplyFlagAction(this),
						new CancelBuyAction(this));
			}
		}
		if (!this.screen.buying) {
			if (!ShopScreen.getSelectedItem().cashOnly) {
				if (ShopScreen.getSelectedItem().owned < 99) {
					this.screen.buying = true;
					// Quantity is capped so the owned count can't pass 99: owned 95 with step 10
					// gives 4, while owned 80 gives the full 10.
					if (99 - ShopScreen.getSelectedItem().owned < ShopScreen.getSelectedItem().step) {
						ShopScreen.quantity = 99 - ShopScreen.getSelectedItem().owned;
						return;
					}
					ShopScreen.quantity = ShopScreen.getSelectedItem().step;
					return;
				}
				// Reached only when 99 or more are already owned.
				GameCanvas.showMessage(Strings.notEnoughMessage());
				return;
			}
		} else {
			if (ShopScreen.getSelectedItem().unitPrice != -1
					&& ShopScreen.getSelectedItem().altPrice != -1) {
				Vector vector = new Vector();
				vector.addElement(new MenuEntry(Strings.buyWithGoldLabel(), new BuyWithGoldAction(this)));
				vector.addElement(new MenuEntry(Strings.buyWithGemsLabel(), new BuyWithGemsAction(this)));
				GameCanvas.popupMenu.open(vector, 2);
				return;
			}
			if (ShopScreen.getSelectedItem().unitPrice != -1) {
				this.screen.buy((byte) 0, (byte) ShopScreen.selector.selectedIndex, (byte) ShopScreen.quantity);
				return;
			}
			if (ShopScreen.getSelectedItem().altPrice != -1) {
				this.screen.buy((byte) 1, (byte) ShopScreen.selector.selectedIndex, (byte) ShopScreen.quantity);
			}
		}
	}
}
