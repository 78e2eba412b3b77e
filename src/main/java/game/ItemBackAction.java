/*
 * Returns from the owning item list to its parent screen by calling show on that screen.
 */
package game;

public final class ItemBackAction implements Action {
	private ItemListScreen owner;

	ItemBackAction(ItemListScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.parent.show();
	}
}
