package app.game;

// Applies the sort mode to the flag state
public final class ApplySortAction implements Action {
	private FlagState owner;

	ApplySortAction(FlagState owner) {
		this.owner = owner;
	}

	public final void run() {
		FlagState.openUrlCopy(this.owner, "http://" + app.game.coreLG.TerrainMidlet.host + "/account");
	}
}
