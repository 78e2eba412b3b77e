package app.game;

// Calls reset on the page that owns the menu
public final class ResetAction implements Action {
	private LoginPageMenuAction owner;

	ResetAction(LoginPageMenuAction owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.owner.reset();
	}
}
