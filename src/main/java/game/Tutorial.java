/*
 * Scrollable help screen: it wraps the tutorial text to the screen width on the first paint. It
 * draws the lines from scroll onward, 18 pixels apart, below the title, and moves scroll with the
 * up and down keys or pointer drags.
 */
package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public class Tutorial extends BaseMenu {
	private String[] lines;
	private int scroll;

	public Tutorial() {
		this.rightCommand = new MenuEntry(Strings.backLabel(), new JoystickAction(null));
	}

	public final void handleInput() {
		super.handleInput();
		if (GameCanvas.keys[2] && this.scroll > 0) {
			GameCanvas.keys[2] = false;
			this.scroll--;
		} else if (GameCanvas.keys[8] && this.lines != null && this.scroll < this.lines.length - 1) {
			GameCanvas.keys[8] = false;
			this.scroll++;
		}
		if (GameCanvas.dragging && this.lines != null) {
			// Each tick of a drag adds (pressY - pointerY) / 18 lines, since pressY stays at the
			// press point: a pointer 36 pixels above it adds 2 per tick, clamped to
			// 0..lines.length - 1.
			int s = this.scroll + (GameCanvas.pressY - GameCanvas.pointerY) / 18;
			this.scroll = s < 0 ? 0 : s >= this.lines.length ? this.lines.length - 1 : s;
		}
	}

	public final void paint(Graphics g) {
		drawBackground(g);
		int w = GameCanvas.screenWidth;
		if (this.lines == null) {
			this.lines = Fonts.normal.wrap(Strings.tutorialText(), w - 16);
		}
		Fonts.title.drawString(g, Strings.tutorialTitle(), w / 2, 4, 2);
		g.setClip(0, 26, w, GameCanvas.screenHeight - barHeight - 26);
		for (int i = this.scroll; i < this.lines.length; i++) {
			Fonts.normal.drawString(g, this.lines[i], 8, 28 + (i - this.scroll) * 18, 0);
		}
		g.setClip(0, 0, w, GameCanvas.screenHeight);
		super.paint(g);
	}
}
