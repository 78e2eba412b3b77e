/*
 * Closes the owner's dialog, zeroes the current item's state and restores the secondary center
 * command; with no dialog open, it closes the screen, back to the one it was opened from.
 */
package app.game;

public final class ItemBackAction implements Action {
    private ItemListScreen owner;
    ItemBackAction(ItemListScreen screen) { this.owner = screen; }
    public final void run() {
		if (!this.owner.showDialog) {
			this.owner.close();
		} else {
			this.owner.showDialog = false;
			this.owner.getCurrentItem().state = 0;
			this.owner.centerCommand = this.owner.secondaryCommand;
		}
    }
}
