/*
 * Forwards the select command to the owning link screen's choose method.
 */
package game;

public final class LinkScreenAction implements Action {
	private LinkScreen owner;

	LinkScreenAction(LinkScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.choose();
	}
}
