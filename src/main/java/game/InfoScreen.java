/*
 * Shows a block of wrapped text inside a frame, with a back command to the screen that opened it.
 */
package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public final class InfoScreen extends BaseMenu {
	private String[] lines;
	private String text = "";

	public final void setText(String text) {
		this.text = text;
		// Dropping the cached lines makes the next paint wrap the new text.
		this.lines = null;
	}

	public final void open() {
		// The back target is the screen shown before this one, or null when this screen is already
		// current.
		this.rightCommand = new MenuEntry(Strings.backLabel(), new ShowAction(GameCanvas.currentScreen != this ? GameCanvas.currentScreen : null));
		GameCanvas.closeDialog();
		super.open();
	}

	public final void paint(Graphics g) {
		drawBackground(g);
		int w = GameCanvas.screenWidth;
		if (this.lines == null) {
			// Wraps lazily, at 20 px less than the screen width. Lines are drawn 18 px apart,
			// starting at y 12.
			this.lines = Fonts.normal.wrap(this.text, w - 20);
		}
		Screen.drawFrame(4, 6, w - 8, GameCanvas.screenHeight - barHeight - 12, g);
		for (int i = 0; i < this.lines.length; i++) {
			Fonts.normal.drawString(g, this.lines[i], 10, 12 + i * 18, 0);
		}
		super.paint(g);
	}
}
