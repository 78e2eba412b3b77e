/*
 * Runs the owning menu's back handling when this command runs.
 */
package game;

public final class MenuSelectAction implements Action {
	private GameMenu owner;

	MenuSelectAction(GameMenu owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.onBack();
	}
}
