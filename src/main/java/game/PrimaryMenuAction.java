/*
 * When run, calls confirmLogout on the GameMenu it was built with.
 */
package game;

public final class PrimaryMenuAction implements Action {
	private GameMenu owner;

	PrimaryMenuAction(GameMenu owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.confirmLogout();
	}
}
