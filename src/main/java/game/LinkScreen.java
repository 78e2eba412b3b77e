/*
 * A list screen with three top-up choices: exchange, top-up by card and the website. Select runs
 * choose through LinkScreenAction, and back runs a ShowAction with no target.
 */
package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import javax.microedition.lcdui.Graphics;

public final class LinkScreen extends ListView {
	private StoreScreen store;
	private CardScreen card;

	public LinkScreen() {
		this.heading = Strings.topUpLabel();
		this.leftCommand = new MenuEntry(Strings.selectLabel(), new LinkScreenAction(this));
		this.rightCommand = new MenuEntry(Strings.backLabel(), new ShowAction(null));
	}

	/**
	 * Must match the three labels in paintRow, or a row would index past that array.
	 */
	protected final int count() {
		return 3;
	}

	protected final void paintRow(Graphics g, int i, int y) {
		String[] rows = { Strings.exchangeLabel(), Strings.topUpLabel(), Strings.webLabel() };
		Fonts.normal.drawString(g, rows[i], 8, y + 4, 0);
	}

	/**
	 * Rows 0 and 1 build their screen on first use and reuse it afterwards, opening it with this
	 * list as the return screen. Any other row asks the user to confirm opening the host's web
	 * page.
	 */
	final void choose() {
		if (this.selected == 0) {
			if (this.store == null) {
				this.store = new StoreScreen();
			}
			this.store.open(this);
		} else if (this.selected == 1) {
			if (this.card == null) {
				this.card = new CardScreen();
				this.card.rightCommand = new MenuEntry(Strings.backLabel(), new ShowAction(this));
			}
			this.card.open(this);
		} else {
			GameCanvas.showConfirm(Strings.openWebPrompt(), new UrlOpenAction(this, "http://" + TerrainMidlet.host + "/"));
		}
	}
}
