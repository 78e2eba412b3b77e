/*
 * Builds one MenuAction from two entries at construction; each run reuses it.
 */
package game;

public final class OpenMenuAction implements Action {
	private final MenuAction menu;

	OpenMenuAction(ItemShopScreen screen, MenuEntry first, MenuEntry second) {
		this.menu = new MenuAction(null, first, second);
	}

	public final void run() {
		this.menu.run();
	}
}
