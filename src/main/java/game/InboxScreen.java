package game;

import game.coreLG.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class InboxScreen extends BaseMenu {
	public Vector items = new Vector();
	public int scrollY;
	public int selected;
	private int scroll;

	public InboxScreen() {
		this.leftCommand = new MenuEntry(Strings.selectLabel(), new ShowDetailCommand(this));
		this.centerCommand = new MenuEntry("Menu", new InboxMenuAction(this));
	}

	public final void open(Screen back) {
		this.rightCommand = new MenuEntry(Strings.backLabel(), new ShowAction(back));
		if (this.selected >= this.items.size()) {
			this.selected = 0;
		}
		GameCanvas.inboxBadge.count = 0;
		GameCanvas.inboxBadge.update();
		super.open(back);
	}

	public final void handleInput() {
		super.handleInput();
		int n = this.items.size();
		if (n == 0) {
			return;
		}
		if (GameCanvas.keys[2]) {
			GameCanvas.keys[2] = false;
			this.selected = this.selected > 0 ? this.selected - 1 : n - 1;
		} else if (GameCanvas.keys[8]) {
			GameCanvas.keys[8] = false;
			this.selected = this.selected < n - 1 ? this.selected + 1 : 0;
		}
		if (GameCanvas.pointerReleased && Math.abs(GameCanvas.pressY - GameCanvas.pointerY) < 10
				&& GameCanvas.pointerY > 25 && GameCanvas.pointerY < GameCanvas.screenHeight - barHeight) {
			int row = (GameCanvas.pointerY - 25 + this.scroll) / 40;
			if (row == this.selected) {
				this.leftCommand.action.run();
			} else if (row >= 0 && row < n) {
				this.selected = row;
			}
		}
		int visible = GameCanvas.screenHeight - barHeight - 30;
		if (this.selected * 40 < this.scroll) {
			this.scroll = this.selected * 40;
		} else if (this.selected * 40 + 40 > this.scroll + visible) {
			this.scroll = this.selected * 40 + 40 - visible;
		}
	}

	public final void paint(Graphics g) {
		drawBackground(g);
		Fonts.title.drawString(g, Strings.inboxTitle(), GameCanvas.screenWidth / 2, 3, 2);
		g.setClip(0, 25, GameCanvas.screenWidth, GameCanvas.screenHeight - barHeight - 25);
		g.translate(0, 25 - this.scroll);
		if (this.items.size() == 0) {
			Fonts.normal.drawString(g, Strings.emptyListText(), GameCanvas.screenWidth / 2, 10, 2);
		}
		for (int i = 0; i < this.items.size(); i++) {
			InboxItem item = (InboxItem) this.items.elementAt(i);
			if (i == this.selected) {
				g.setColor(0xFFD200);
				g.fillRect(0, i * 40, GameCanvas.screenWidth, 39);
			}
			Fonts.bold.drawString(g, item.name, 5, i * 40 + 2, 0);
			Fonts.small.drawString(g, item.text, 5, i * 40 + 20, 0);
		}
		g.translate(0, -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		super.paint(g);
	}
}
