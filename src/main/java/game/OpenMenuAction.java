package game;

public final class OpenMenuAction implements Action {
	private final MenuAction menu;

	OpenMenuAction(ListScreen2 screen, MenuEntry first, MenuEntry second) {
		this.menu = new MenuAction(null, first, second);
	}

	public final void run() {
		this.menu.run();
	}
}
