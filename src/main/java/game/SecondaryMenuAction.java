/*
 * When run, calls close(false) on the GameMenu it was built with.
 */
package game;

public final class SecondaryMenuAction implements Action {
	private GameMenu owner;

	SecondaryMenuAction(GameMenu owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.close(false);
	}
}
