/*
 * Passes the back command to the level selection screen it was built for.
 */
package game;

public final class LevelBackAction implements Action {
	private LevelSelectScreen screen;

	LevelBackAction(LevelSelectScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		this.screen.goBack();
	}
}
