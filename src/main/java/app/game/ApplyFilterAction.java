package app.game;

// Applies the filter mode to the flag state
public final class ApplyFilterAction implements Action {
	private FlagState owner;

	ApplyFilterAction(FlagState owner) {
		this.owner = owner;
	}

	public final void run() {
		FlagState.openUrl(this.owner, "http://" + app.game.coreLG.TerrainMidlet.host + "/");
	}
}
