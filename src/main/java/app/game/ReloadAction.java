/*
 * When run, calls load on the flag state given at construction.
 */
package app.game;

// Reloads the flag state
public final class ReloadAction implements Action {
	private FlagState owner;

	ReloadAction(FlagState owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.load();
	}
}
