/*
 * Lists inbox items in 40-pixel rows under a heading, with select, menu and back commands. Opening
 * the screen clears the unread badge.
 */
package game;

import game.coreLG.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class InboxScreen extends ListView {
	public Vector items = new Vector();
	public int scrollY;

	public InboxScreen() {
		this.rowH = 40;
		this.top = 25;
		this.heading = Strings.inboxTitle();
		this.leftCommand = new MenuEntry(Strings.selectLabel(), new ShowDetailCommand(this));
		this.centerCommand = new MenuEntry("Menu", new InboxMenuAction(this));
	}

	public final void open(Screen back) {
		this.rightCommand = new MenuEntry(Strings.backLabel(), new ShowAction(back));
		// If a shorter list leaves the selection past the end, it returns to the first row:
		// selected 4 with 3 items becomes 0.
		if (this.selected >= this.items.size()) {
			this.selected = 0;
		}
		// Zeroing the count and then calling update removes the badge from the overlays.
		GameCanvas.inboxBadge.count = 0;
		GameCanvas.inboxBadge.update();
		super.open(back);
	}

	protected final int count() {
		return this.items.size();
	}

	protected final void paintRow(Graphics g, int i, int y) {
		InboxItem item = (InboxItem) this.items.elementAt(i);
		// The name is drawn in bold, with the text 18 px lower in the small font.
		Fonts.bold.drawString(g, item.name, 5, y + 2, 0);
		Fonts.small.drawString(g, item.text, 5, y + 20, 0);
	}
}
