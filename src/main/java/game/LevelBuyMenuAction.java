/*
 * Runs a menu of the two given entries; the menu is built once, at construction, with a null
 * owner.
 */
package game;

public final class LevelBuyMenuAction implements Action {
	private final MenuAction menu;

	LevelBuyMenuAction(LevelSelectScreen screen, MenuEntry first, MenuEntry second) {
		this.menu = new MenuAction(null, first, second);
	}

	public final void run() {
		this.menu.run();
	}
}
