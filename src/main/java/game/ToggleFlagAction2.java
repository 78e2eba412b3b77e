package game;

public final class ToggleFlagAction2 implements Action {
	private LobbyScreen owner;

	ToggleFlagAction2(LobbyScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (this.owner.selectMode) {
			this.owner.selectMode = false;
		} else {
			this.owner.closing = true;
		}
	}
}
