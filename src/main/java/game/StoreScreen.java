/*
 * Store list of packs held in static parallel arrays, filled together by setPacks and drawn as
 * 36-pixel rows with each name above its coin and gem prices. handleInput mirrors ListView's
 * selection into the static selectedIndex. The left and centre commands are built around this
 * screen. confirm returns to the screen given to open, or to GameCanvas.menu when that was null.
 */
package game;

import game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public class StoreScreen extends ListView {
	public static String[] names = new String[0];
	public static int[] prices = new int[0];
	public static int[] gemPrices = new int[0];
	public static int selectedIndex;
	public static int firstIndex;
	private Screen parent;

	public StoreScreen() {
		this.heading = Strings.exchangeLabel();
		this.rowH = 36;
		this.leftCommand = new MenuEntry(Strings.coinUnit(), new BuyCardAction(this));
		this.centerCommand = new MenuEntry(Strings.gemUnit(), new CardPurchaseAction(this));
		this.rightCommand = new MenuEntry(Strings.backLabel(), new CallStoreScreenAction(this));
	}

	/**
	 * paintRow indexes all three arrays with the same row index, and count() takes the row count
	 * from names alone. prices and gemPrices must therefore be at least as long as names.
	 * Selection and scroll reset to the top.
	 */
	public static void setPacks(String[] packNames, int[] coinPrices, int[] packGemPrices) {
		names = packNames;
		prices = coinPrices;
		gemPrices = packGemPrices;
		firstIndex = 0;
		selectedIndex = 0;
	}

	public final void open(Screen back) {
		this.parent = back;
		super.open(back);
	}

	protected final int count() {
		return names.length;
	}

	public final void handleInput() {
		super.handleInput();
		// Copies the selection after ListView has handled the keys, so selectedIndex always
		// reflects this frame's input.
		selectedIndex = this.selected;
	}

	protected final void paintRow(Graphics g, int i, int y) {
		Fonts.bold.drawString(g, names[i], 8, y + 2, 0);
		// Produces rows like "500 xu - 20 lượng" because coinUnit and gemUnit carry their own
		// leading space.
		Fonts.small.drawString(g, prices[i] + Strings.coinUnit() + " - " + gemPrices[i] + Strings.gemUnit(), 8, y + 18, 0);
	}

	public final void confirm() {
		if (this.parent != null) {
			this.parent.show();
		} else {
			GameCanvas.menu.show();
		}
	}
}
