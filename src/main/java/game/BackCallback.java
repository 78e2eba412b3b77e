/*
 * The first press leaves buying mode; a press outside buying mode marks the shop finished.
 */
package game;

public final class BackCallback implements Action {
	private ShopScreen owner;

	BackCallback(ShopScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (this.owner.buying) {
			this.owner.buying = false;
		} else {
			this.owner.finished = true;
		}
	}
}
