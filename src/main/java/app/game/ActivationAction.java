/*
 * Runs as a task that sets its owning game view active, but only while the local player is active.
 */
package app.game;

public final class ActivationAction implements Task {

	private GameView owner;

	ActivationAction(GameView view) {
		this.owner = view;
	}

	@Override
	public final void run() {
		if (UnitManager.isLocalPlayerActive()) {
			GameView.setActive(this.owner, true);
		}
	}
}
