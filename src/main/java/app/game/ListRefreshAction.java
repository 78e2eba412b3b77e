/*
 * When run, calls refresh on the list manager passed at construction.
 */
package app.game;

// Refreshes the list manager
public final class ListRefreshAction implements Action {
	private ListManager owner;

	ListRefreshAction(ListManager owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.refresh();
	}
}
