package app.game;

// Goes back from the flag state
public final class BackAction3 implements Action {
	private FlagState owner;

	BackAction3(FlagState owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.goBack();
	}
}
