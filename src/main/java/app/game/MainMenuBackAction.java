package app.game;

// Goes back from the flag state
public final class MainMenuBackAction implements Action {
	private FlagState owner;

	MainMenuBackAction(FlagState owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.goBack();
	}
}
