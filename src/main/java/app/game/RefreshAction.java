/*
 * When run, closes the inventory screen passed at construction, nothing else.
 */
package app.game;

// Closes the inventory screen
public final class RefreshAction implements Action {
	private InventoryScreen target;

	RefreshAction(InventoryScreen target) {
		this.target = target;
	}

	public final void run() {
		this.target.close();
	}
}
