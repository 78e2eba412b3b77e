/*
 * Base class for scrolling lists with a single selection. Subclasses supply count and paintRow.
 * handleInput moves the selection by key or tap and keeps it in view, and paint draws the rows
 * clipped between the heading and the command bar. A tap on the row that is already selected runs
 * onTap, which by default fires the left command, or else the center command.
 */
package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public abstract class ListView extends BaseMenu {
	public int selected;
	protected int scroll;
	protected int rowH = 24;
	protected int top = 28;
	protected String heading = "";

	protected abstract int count();

	protected abstract void paintRow(Graphics g, int i, int y);

	protected void onTap(int i) {
		if (this.leftCommand != null) {
			this.leftCommand.action.run();
		} else if (this.centerCommand != null) {
			this.centerCommand.action.run();
		}
	}

	public void handleInput() {
		super.handleInput();
		int n = count();
		if (n == 0) {
			return;
		}
		if (GameCanvas.keys[2]) {
			GameCanvas.keys[2] = false;
			// Key 2 steps back and key 8 steps forward, both wrapping: with 5 rows, stepping back
			// from 0 gives 4.
			this.selected = this.selected > 0 ? this.selected - 1 : n - 1;
		} else if (GameCanvas.keys[8]) {
			GameCanvas.keys[8] = false;
			this.selected = this.selected < n - 1 ? this.selected + 1 : 0;
		}
		int bottom = GameCanvas.screenHeight - barHeight;
		// A release counts as a tap only if the pointer moved less than 10 pixels vertically since
		// the press and lies inside the list area.
		if (GameCanvas.pointerReleased && Math.abs(GameCanvas.pressY - GameCanvas.pointerY) < 10
				&& GameCanvas.pointerY > this.top && GameCanvas.pointerY < bottom) {
			// Converts to a row in content space: with top 28, rowH 24 and scroll 48, a tap at y
			// 60 gives (60 - 28 + 48) / 24 = 3.
			int row = (GameCanvas.pointerY - this.top + this.scroll) / this.rowH;
			if (row == this.selected) {
				onTap(row);
			} else if (row >= 0 && row < n) {
				this.selected = row;
			}
		}
		// Keeps the selection valid after the list has shrunk since the last frame.
		if (this.selected >= n) {
			this.selected = n - 1;
		}
		// Scrolls only as far as needed to show the whole selected row: the row's top is aligned
		// when it is above the view, and its bottom when it is below.
		int visible = bottom - this.top;
		if (this.selected * this.rowH < this.scroll) {
			this.scroll = this.selected * this.rowH;
		} else if ((this.selected + 1) * this.rowH > this.scroll + visible) {
			this.scroll = (this.selected + 1) * this.rowH - visible;
		}
	}

	public void paint(Graphics g) {
		drawBackground(g);
		int w = GameCanvas.screenWidth;
		Fonts.title.drawString(g, this.heading, w / 2, 4, 2);
		// The clip stops rows from drawing over the heading and the command bar; it is widened
		// again before the inherited paint.
		g.setClip(0, this.top, w, GameCanvas.screenHeight - barHeight - this.top);
		int n = count();
		if (n == 0) {
			Fonts.normal.drawString(g, Strings.emptyListText(), w / 2, this.top + 10, 2);
		}
		for (int i = 0; i < n; i++) {
			int y = this.top + i * this.rowH - this.scroll;
			if (i == this.selected) {
				g.setColor(0xFFD200);
				g.fillRect(0, y, w, this.rowH - 1);
			}
			paintRow(g, i, y);
		}
		g.setClip(0, 0, w, GameCanvas.screenHeight);
		super.paint(g);
	}
}
