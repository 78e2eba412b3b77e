/*
 * A panel that word-wraps text to the screen width less 50 and draws it centred in a frame near
 * the bottom of the screen. setContent also sets the three soft-key commands, and it must run
 * before paint, since lines stays null until then.
 */
package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public final class ScrollTextPanel extends Panel {
	private String[] lines;

	public final void setContent(String text, app.game.MenuItem left, app.game.MenuItem center, app.game.MenuItem right) {
		this.lines = Fonts.regular.wrap(text, GameCanvas.screenWidth - 50);
		this.leftCommand = left;
		this.centerCommand = center;
		this.rightCommand = right;
	}

	@Override
	public final void paint(Graphics g) {
		// Cancels any translation left by earlier drawing, so the coordinates below are absolute
		// screen positions.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		int offset = 0;
		if (GameCanvas.screenHeight < 200) {
			offset += 10;
		}
		int extra = 0;
		if (this.lines.length > 3) {
			// Each line past three adds 8 pixels. With five lines extra is 16, so the frame starts
			// 16 pixels higher and grows by 32.
			extra = this.lines.length - 3 << 3;
		}
		BaseMenu.drawFrame(8, GameCanvas.screenHeight - 112 - extra, GameCanvas.screenWidth - 16, 69 + extra * 2, g);
		int y = GameCanvas.screenHeight - 20 - 50 - (this.lines.length * Fonts.regular.getHeight() >> 1) + offset;
		for (int i = 0; i < this.lines.length; ++i) {
			Fonts.regular.drawString(g, this.lines[i], GameCanvas.centerX, y - 10, 2);
			y += Fonts.regular.getHeight();
		}
		super.paint(g);
	}

	@Override
	public final void update() {
		super.update();
	}
}
