/*
 * Shows the unread count as a red badge in the top-left corner and opens the inbox when the badge
 * is tapped or key 10 is pressed. update adds the badge to GameCanvas.overlays or removes it as
 * count crosses zero.
 */
package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public final class InboxBadge extends Overlay {
	public int count;

	public final void update() {
		if (this.count > 0 && !GameCanvas.overlays.contains(this)) {
			activate();
		}
		if (this.count <= 0) {
			GameCanvas.overlays.removeElement(this);
		}
	}

	public final void step() {
		// Nothing opens while a dialog is up or the inbox is already showing. Key 10 is cleared so
		// that one press opens the inbox once.
		if (this.count > 0 && GameCanvas.activeDialog == null && GameCanvas.currentScreen != GameCanvas.inbox
				&& (GameCanvas.keys[10] || GameCanvas.pointerReleased && GameCanvas.isPointerIn(0, 0, 30, 18))) {
			GameCanvas.keys[10] = false;
			GameCanvas.inbox.openFrom(GameCanvas.currentScreen);
		}
	}

	public final void paint(Graphics g) {
		if (this.count <= 0 || GameCanvas.currentScreen == GameCanvas.inbox) {
			return;
		}
		g.setColor(0xE02020);
		g.fillRoundRect(2, 2, 26, 14, 6, 6);
		Fonts.small.drawString(g, String.valueOf(this.count), 15, 3, 2);
	}
}
