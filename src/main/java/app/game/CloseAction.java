package app.game;

// Clears the visible flag and deactivates the flag state
public final class CloseAction implements Action {
	private FlagState owner;

	CloseAction(FlagState owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.visible = false;
		owner.setActive(false);
	}
}
