package app.game;

// Applies the sort mode to the flag state
public final class ApplySortAction implements Action {
	private FlagState owner;

	ApplySortAction(FlagState owner) {
		this.owner = owner;
	}

	public final void run() {
		FlagState.setSort(this.owner, FlagState.SORT_MODE);
	}
}
