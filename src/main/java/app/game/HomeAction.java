/*
 * When run, closes the page passed at construction.
 */
package app.game;

// Closes the page
public final class HomeAction implements Action {
	private Page target;

	HomeAction(Page target) {
		this.target = target;
	}

	public final void run() {
		target.close();
	}
}
