/*
 * Asks for confirmation with text joining a prefix, the owner's selected item price and a unit
 * label; selectedItem must be non-null when run.
 */
package app.game;

import app.game.coreLG.GameCore;

// Shows a prompt with the selected item's amount
public final class DetailAction implements Action {
	final InventoryScreen owner;

	DetailAction(InventoryScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		GameCore.showConfirm(new StringBuffer(
				String.valueOf(Strings.detailPrefix())).append(this.owner.selectedItem.price).append(Strings.unitLabel()).toString(), new ConfirmSelectionCommand(this));
	}
}
