/*
 * Leaves the room by running the kind 1 lobby action for the owner's lobby.
 */
package game;

public final class MenuExitAction implements Action {
	private MainMenuAction owner;

	MenuExitAction(MainMenuAction owner) {
		this.owner = owner;
	}

	public final void run() {
		new LobbyAction(this.owner.lobby, 1).run();
	}
}
