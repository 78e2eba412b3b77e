/*
 * When run, calls startClosing on the target GameListScreen.
 */
package game;

public final class ShopBackAction implements Action {
	private GameListScreen target;

	ShopBackAction(GameListScreen target) {
		this.target = target;
	}

	public final void run() {
		this.target.startClosing();
	}
}
