/*
 * Opens a popup with the owner's left command, when there is one, followed by its right command.
 */
package game;

import game.coreLG.GameCanvas;

import java.util.Vector;

public final class ItemMenuAction implements Action {
	private ItemListScreen owner;

	ItemMenuAction(ItemListScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		Vector v = new Vector();
		if (this.owner.leftCommand != null) {
			v.addElement(this.owner.leftCommand);
		}
		v.addElement(this.owner.rightCommand);
		GameCanvas.popupMenu.open(v, 0);
	}
}
