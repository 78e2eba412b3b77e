/*
 * Runs whatever action the shop's current left command holds.
 */
package game;

public final class BuyCallback implements Action {
	private ShopScreen owner;

	BuyCallback(ShopScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.leftCommand.action.run();
	}
}
