package game;

import game.coreLG.GameCanvas;

import java.util.Vector;

public final class OpenMenuAction implements Action {
	private final MenuEntry first;
	private final MenuEntry second;

	OpenMenuAction(ListScreen2 screen, MenuEntry first, MenuEntry second) {
		this.first = first;
		this.second = second;
	}

	public final void run() {
		Vector v = new Vector();
		v.addElement(this.first);
		v.addElement(this.second);
		GameCanvas.popupMenu.show(v, 0);
	}
}
