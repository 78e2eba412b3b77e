/*
 * Outside quantity mode, marks the owner dirty; inside, leaves quantity mode, resets the current
 * item's state to 0 and restores the buy-many command.
 */
package game;

public final class ShowMoreAction implements Action {
	private ItemShopScreen owner;

	ShowMoreAction(ItemShopScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		if (!this.owner.choosingQuantity) {
			this.owner.markDirty();
		} else {
			this.owner.choosingQuantity = false;
			this.owner.getCurrent().state = 0;
			this.owner.rightCommand = this.owner.buyManyEntry;
		}
	}
}
