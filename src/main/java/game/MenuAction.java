/*
 * Opens the shared popup menu with the two given entries in the order given, passing 0 to open;
 * the screen argument is not stored.
 */
package game;

import game.coreLG.GameCanvas;

import java.util.Vector;

public final class MenuAction implements Action {
	private final MenuEntry firstItem;
	private final MenuEntry secondItem;

	MenuAction(GameListScreen gameListScreen, MenuEntry firstItem, MenuEntry secondItem) {
		this.firstItem = firstItem;
		this.secondItem = secondItem;
	}

	@Override
	public final void run() {
		Vector v = new Vector();
		v.addElement(this.firstItem);
		v.addElement(this.secondItem);
		GameCanvas.popupMenu.open(v, 0);
	}
}
