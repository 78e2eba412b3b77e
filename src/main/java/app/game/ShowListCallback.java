/*
 * Works in two passes tracked by the shop's confirming flag. On the first pass, an unlocked item
 * owned fewer than 99 times sets confirming and caps ShopScreen.quantity, while an item already at
 * 99 gets a message instead. On the next pass, it buys through whichever slot field is not -1, or
 * offers a menu when both are set.
 */
package app.game;

import app.game.coreLG.GameCore;
import java.util.Vector;

// Shop action: first picks the quantity for the selected item, then buys it into a slot
public final class ShowListCallback implements Action {
	final ShopScreen shop;

	ShowListCallback(ShopScreen owner) {
		this.shop = owner;
	}

	public final void run() {
		if (!this.shop.confirming) {
			// Item types 36 and 37 first get a confirm dialog, but run does not return here, so
			// the quantity step below still runs in the same call.
			if (ShopScreen.getSelectedItem().type == 36
					|| ShopScreen.getSelectedItem().type == 37) {
				GameCore.showConfirm(Strings.useItemQuestion(),
						new ShowPausedAction(this),
						new ResumeFromPauseAction(this));
			}
		}
		if (!this.shop.confirming) {
			// A locked item matches neither branch, so nothing happens.
			if (!this.shop.confirming && !ShopScreen.getSelectedItem().locked) {
				ShopScreen.getSelectedItem();
				if (ShopScreen.getSelectedItem().count < 99) {
					this.shop.confirming = true;
					// never let the owned count go past 99
					if (99 - ShopScreen.getSelectedItem().count < ShopScreen
							.getSelectedItem().maxQuantity) {
						// For example, a count of 95 with maxQuantity 10 leaves room for 4, so
						// quantity becomes 4.
						ShopScreen.quantity = 99 - ShopScreen.getSelectedItem().count;
						return;
					}
					// Otherwise maxQuantity fits; a count of 50 with maxQuantity 10 gives 10.
					ShopScreen.quantity = ShopScreen
							.getSelectedItem().maxQuantity;
					return;
				}
				GameCore.showMessage(Strings.notEnoughMessage());
				return;
			}
		} else {
			if (ShopScreen.getSelectedItem().equipSlot != -1
					&& ShopScreen.getSelectedItem().altSlot != -1) {
				Vector choices = new Vector();
				MenuItem goldChoice = new MenuItem(
						Strings.buyWithGoldLabel(), new ChoiceNoAction(this));
				MenuItem gemsChoice = new MenuItem(
						Strings.buyWithGemsLabel(), new ChoiceYesAction(this));
				choices.addElement(goldChoice);
				choices.addElement(gemsChoice);
				// With both slots set, the player picks from a two-entry popup: gold through
				// ChoiceNoAction, gems through ChoiceYesAction.
				GameCore.popupMenu.open(choices, 2);
				return;
			}
			if (ShopScreen.getSelectedItem().equipSlot != -1) {
				this.shop.buyItem((byte) 0, ShopScreen.getSelectedItem().type,
						(byte) ShopScreen.quantity);
				return;
			}
			if (ShopScreen.getSelectedItem().altSlot != -1) {
				this.shop.buyItem((byte) 1, ShopScreen.getSelectedItem().type,
						(byte) ShopScreen.quantity);
			}
		}
	}
}
