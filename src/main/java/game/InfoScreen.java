package game;

import game.coreLG.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class InfoScreen extends BaseMenu {
	private Vector lines = new Vector();
	private String text = "";

	public final void setText(String text) {
		this.text = text;
		this.lines = null;
	}

	public final void open() {
		this.rightCommand = new MenuEntry(Strings.backLabel(), new ShowAction(GameCanvas.currentScreen != this ? GameCanvas.currentScreen : null));
		GameCanvas.closeDialog();
		super.open();
	}

	static Vector wrap(String text, int width) {
		Vector v = new Vector();
		int start = 0;
		while (start < text.length()) {
			int nl = text.indexOf('\n', start);
			int end = nl < 0 ? text.length() : nl;
			int cut = end;
			while (Fonts.normal.getWidth(text.substring(start, cut)) > width) {
				int sp = text.lastIndexOf(' ', cut - 1);
				cut = sp > start ? sp : cut - 1;
			}
			v.addElement(text.substring(start, cut));
			start = cut < end ? cut + (text.charAt(cut) == ' ' ? 1 : 0) : end + 1;
		}
		return v;
	}

	public final void paint(Graphics g) {
		drawBackground(g);
		int w = GameCanvas.screenWidth;
		if (this.lines == null) {
			this.lines = wrap(this.text, w - 20);
		}
		Screen.drawFrame(4, 6, w - 8, GameCanvas.screenHeight - barHeight - 12, g);
		for (int i = 0; i < this.lines.size(); i++) {
			Fonts.normal.drawString(g, (String) this.lines.elementAt(i), 10, 12 + i * 18, 0);
		}
		super.paint(g);
	}
}
