/*
 * Runs the shop: a static item list and menu, shared with ShopDisplay, drive selection, pricing
 * and purchase. setItems must run before the screen is shown, because update, draw and
 * getSelectedItem all read the menu's selectedIndex into the item list. While confirming is set,
 * key presses and taps on two arrows change a quantity clamped to the item's step and remaining
 * capacity, and computeTotal keeps totalCost in step with it. buyItem checks the player's gold or
 * gems before sending the order and clearing pending quantities.
 */
package app.game;

import game.coreLG.TerrainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ShopScreen extends ScreenBase {

	public static ItemMenu menu;
	public static Vector items;
	/**
	 * Sum produced by computeTotal over the selected quantity and any other pending orders.
	 */
	public static int totalCost;
	/**
	 * Amount shown in the quantity box, held between the item's step and 99 minus the owned count.
	 */
	public static int quantity;
	/**
	 * While true, input changes the quantity instead of moving the menu.
	 */
	boolean confirming;
	private Button primaryButton;

	private String costText;

	static {
		Static.regClass(43);
		cinitclone();
	}

	public static void cinitclone() {
		items = new Vector();
	}

	public final void onEnter(Screen previous) {
		super.onEnter(previous);
		// Subtraction binds tighter than the shift, so a width of 240 and a menu width of 160 give
		// a menuX of 40.
		menuX = Screen.width - menu.width >> 1;
		// For example, a screen height of 320 and a bar height of 40 give a menuY of 60.
		menuY = (game.coreLG.GameCanvas.screenHeight - Screen.barHeight) / 2 - 80;
		if (!game.coreLG.GameCanvas.largeScreen) {
			panelHeight = 157;
			columns = 3;
		} else {
			columns = 4;
			panelHeight = 177;
		}
		title = Strings.shopTitle();
	}

	public ShopScreen() {
		this.leftCommand = new Button(Strings.selectLabel(),
				new ShowListCallback(this));
		this.primaryButton = new Button(
				Strings.buyLabel(),
				new BuyCallback(this));
		this.centerCommand = this.primaryButton;
		this.rightCommand = new Button(Strings.backLabel(),
				new BackCallback(this));
	}

	/**
	 * Replaces the shared list and builds two menus over the same ids, one here and one for
	 * ShopDisplay, with arguments that depend on the screen size.
	 */
	public static void setItems(Vector items) {
		ShopScreen.items = items;
		int size = items.size();
		new StringBuffer("item size= ").append(size).toString();
		int[] ids = new int[size];
		for (int i = 0; i < size; i++) {
			ids[i] = getItem(i).id;
		}

		if (!game.coreLG.GameCanvas.largeScreen) {
			ShopScreen.menu = new ItemMenu(ids, 4, 6, 3);
		} else {
			ShopScreen.menu = new ItemMenu(ids, 4, 4, 2);
		}

		int[] displayIds = new int[size];
		for (int i = 0; i < size; i++) {
			displayIds[i] = getItem(i).id;
		}

		if (!game.coreLG.GameCanvas.largeScreen) {
			ShopDisplay.itemMenu = new ItemMenu(displayIds, 4, 5, 3);
		} else {
			ShopDisplay.itemMenu = new ItemMenu(displayIds, 4, 4, 2);
		}
	}

	public static ShopItem getItem(int index) {
		// Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside the list.
		return (ShopItem) ShopScreen.items.elementAt(index);
	}

	public static ShopItem getSelectedItem() {
		return (ShopItem) ShopScreen.items.elementAt(ShopScreen.menu.selectedIndex);
	}

	/**
	 * Returns each item's owned count, except that the first two slots are always -1, so the list
	 * must hold at least two items.
	 */
	public static int[] getCounts() {
		int[] counts = new int[items.size()];
		for (int i = 0; i < items.size(); i++) {
			counts[i] = ShopScreen.getItem(i).owned;
			counts[0] = -1;
			counts[1] = -1;
		}
		return counts;
	}

	public static void resetQuantities() {
		for (int i = 0; i < items.size(); i++) {
			ShopScreen.getItem(i).ordered = 0;
		}
		totalCost = 0;
	}

	public final void update() {
		if (!confirming) {
			menu.update();
		} else if (game.coreLG.GameCanvas.keys[4]) {
			// Stepping down stops at one step; for example, a quantity of 5 with a step of 5 stays
			// at 5.
			quantity -= getSelectedItem().step;
			if (quantity < getSelectedItem().step) {
				quantity = getSelectedItem().step;
			}
			computeTotal(menu.selectedIndex, quantity);
		}

		if (!confirming) {
		} else if (game.coreLG.GameCanvas.keys[6]) {
			quantity += getSelectedItem().step;
			// Stepping up stops at 99 minus the owned count; for example, a step of 5, 90 owned
			// and a quantity of 5 gives 9, not 10.
			if (quantity > 99 - getSelectedItem().owned) {
				quantity = 99 - getSelectedItem().owned;
			}
			computeTotal(menu.selectedIndex, quantity);
		}

		if (confirming) {
			// The tap areas match the arrows drawn in draw: the minus area starts at boxX+45 and
			// the plus area at boxX+115, each 40x40.
			int boxX = (Screen.width - 140) >> 1;
			int boxY = (Screen.height - 80) >> 1;
			if (game.coreLG.GameCanvas.pointerReleased) {
				if (game.coreLG.GameCanvas.isPointerIn(boxX + 45,
						boxY + 27, 40, 40)) {
					quantity -= getSelectedItem().step;
					if (quantity < getSelectedItem().step) {
						quantity = getSelectedItem().step;
					}
					computeTotal(menu.selectedIndex, quantity);
				}
				if (game.coreLG.GameCanvas.isPointerIn(boxX + 115,
						boxY + 27, 40, 40)) {
					quantity += getSelectedItem().step;
					if (quantity > 99 - getSelectedItem().owned) {
						quantity = 99 - getSelectedItem().owned;
					}
					computeTotal(menu.selectedIndex, quantity);
				}
			}
		}

		super.update();
		Screen.refresh();
	}

	public final void onExit() {
		super.onExit();
		menu.reset();
	}

	/**
	 * Currency 0 checks price times quantity against gold, and any other value checks goldPrice
	 * against gems; for example, a price of 100, a quantity of 3 and 250 gold shows the message
	 * and returns. Past that check, the quantity is added to the menu's selected item, and the
	 * order is sent only while totalCost and columns are positive.
	 */
	public final void buyItem(byte currency, byte index, byte quantity) {
		computeTotal(index, quantity);

		if (currency == 0 ? getItem(index).price * quantity > TerrainMidlet.player.gold
				: getItem(index).goldPrice * quantity > TerrainMidlet.player.gems) {
			game.coreLG.GameCanvas.showMessage(Strings.notEnoughMessage());
			return;
		}

		getSelectedItem().ordered += quantity;
		new StringBuffer("TONG TIEN= ").append(totalCost).toString();
		if (totalCost > 0 && columns > 0) {
			NetworkManager.getInstance().buyItems(currency, index,
					quantity);
			resetQuantities();
			game.coreLG.GameCanvas.closeDialog();
		}

		if (confirming) {
			confirming = false;
		}
	}

	/**
	 * The selected index uses qty, and every other item uses its pending ordered count; a price of
	 * -1 means goldPrice is used instead. For example, 2 at price 50 plus 1 pending at goldPrice 3
	 * gives 103.
	 */
	private static void computeTotal(int selectedIndex, int qty) {
		totalCost = 0;
		for (int i = 0; i < items.size(); i++) {
			if (i == selectedIndex) {
				int cost = qty * getItem(i).price;
				if (getItem(i).price == -1) {
					cost = qty * getItem(i).goldPrice;
				}
				totalCost += cost;
			} else if (getItem(i).ordered > 0) {
				int cost = getItem(i).ordered * getItem(i).price;
				if (getItem(i).price == -1) {
					cost = getItem(i).ordered * getItem(i).goldPrice;
				}
				totalCost += cost;
			}
		}
	}

	/**
	 * For example, selections {2,2,-1,5} give item 2 an equipped count of 2 and item 5 a count of
	 * 1; negative entries are ignored.
	 */
	public static void countSelections(int[] selections) {
		for (int i = 0; i < items.size(); i++) {
			getItem(i).equipped = 0;
		}
		for (int i = 0; i < selections.length; i++) {
			if (selections[i] >= 0) {
				getItem(selections[i]).equipped++;
			}
		}
	}

	/**
	 * Edits the array in place and returns it; it needs at least four slots and sixteen items. The
	 * last four slots stand for items 12 to 15, set to -2 when owned and -1 otherwise. Any other
	 * non-negative slot whose item is not owned becomes -2.
	 */
	public static int[] applyUnlocks(int[] data) {
		data[data.length - 4] = getItem(12).owned > 0
				? -2 : -1;
		data[data.length - 3] = getItem(13).owned > 0
				? -2 : -1;
		data[data.length - 2] = getItem(14).owned > 0
				? -2 : -1;
		data[data.length - 1] = getItem(15).owned > 0
				? -2 : -1;

		for (int i = 0; i < data.length; i++) {
			if (data[i] >= 0 && getItem(data[i]).owned <= 0) {
				data[i] = -2;
			}
			if (i == data.length - 1 && getItem(15).owned <= 0) {
				data[i] = -1;
			} else if (i == data.length - 2
					&& getItem(14).owned <= 0) {
				data[i] = -1;
			} else if (i == data.length - 3
					&& getItem(13).owned <= 0) {
				data[i] = -1;
			} else if (i == data.length - 4
					&& getItem(12).owned <= 0) {
				data[i] = -1;
			}
		}
		return data;
	}

	/**
	 * ids index directly into the item list; gold and gems are overwritten, not added to.
	 */
	public static void restoreState(byte count, byte[] ids,
			byte[] quantities, int gold, int gems) {
		for (int i = 0; i < count; i++) {
			getItem(ids[i]).owned = quantities[i];
		}
		TerrainMidlet.player.gold = gold;
		TerrainMidlet.player.gems = gems;
	}

	public final void draw(Graphics g) {
		super.draw(g);

		ShopScreen.menu.paint(this.menuX, this.menuY + 25, g, true,
				getCounts());

		// When unlocked, the text is the coin price if present, followed by the gold price, with a
		// dash only when both are present; when locked, it is the price label followed by the
		// unavailable text.
		this.costText = !getSelectedItem().locked
				? new StringBuffer(
						String.valueOf(getSelectedItem().price != -1
								? new StringBuffer(
										String.valueOf(getSelectedItem().price))
										.append(
												Strings.coinUnit())
										.toString()
								: "")).append(
								getSelectedItem().goldPrice != -1
										? new StringBuffer(
												String.valueOf(getSelectedItem().price != -1 ? "-"
														: ""))
												.append(
														getSelectedItem().goldPrice)
												.append(
														" ")
												.append(
														Strings.goldUnit())
												.toString()
										: "").toString()
				: new StringBuffer(String
						.valueOf(Strings.priceLabel())).append(": ")
						.append(Strings.unavailableText())
						.toString();

		g.setColor(2509680);
		// On large screens the info block moves down by 20 pixels and its box widens from 124 to
		// 164.
		int textOffset = game.coreLG.GameCanvas.largeScreen ? 20 : 0;
		PlayerStats stats = TerrainMidlet.player;
		String statsText = new StringBuffer(
				String.valueOf(stats.gold)).append(
				Strings.coinUnit()).append("-").append(
				stats.gems).append(Strings.goldUnit()).toString();

		Fonts.normal.drawString(g, statsText,
				game.coreLG.GameCanvas.screenWidth / 2, 88 + textOffset + menuY + 2, 3);
		if (!game.coreLG.GameCanvas.largeScreen) {
			g.fillRoundRect(this.menuX - 2, 105 + textOffset
					+ this.menuY, 124, 46, 6, 7);
		} else {
			g.fillRoundRect(this.menuX - 2, 105 + textOffset
					+ this.menuY, 164, 46, 6, 7);
		}

		Fonts.small.drawString(g,
				getItem(ShopScreen.menu.selectedIndex).name,
				this.menuX + 5, 107 + textOffset + this.menuY,
				0);
		Fonts.small.drawString(g, costText, this.menuX + 4,
				121 + textOffset + this.menuY, 0);

		Fonts.small.drawString(
				g,
				getSelectedItem().owned > 0 ? new StringBuffer(
						String.valueOf(Strings.ownedLabel())).append(
						": ")
						.append(
								getSelectedItem().owned)
						.append(" ")
						.append(Strings.unitLabel())
						.toString() : "",
				this.menuX + 4, 135 + textOffset + this.menuY,
				0);

		// The quantity box is not drawn for item ids 36 and 37, even while confirming.
		if (confirming
				&& getSelectedItem().id != 36
				&& getSelectedItem().id != 37) {

			int selected = ShopScreen.menu.selectedIndex;
			int boxX = (Screen.width - 140) >> 1;
			int boxY = (Screen.height - 80) >> 1;
			Screen.drawFrame(boxX - 5, boxY, 150, 75, g);
			Fonts.normal.drawString(g, Strings.quantityTitle(),
					game.coreLG.GameCanvas.centerX, boxY + 7, 2);
			ShopScreen.getItem(selected).paint(g,
					boxX + 20, boxY + 25);
			Fonts.normal.drawString(
					g,
					new StringBuffer(
							String.valueOf(quantity)).append(
							" ").append(Strings.unitLabel())
							.toString(), boxX + 70,
					boxY + 25, 0);
			// The total uses the same pattern as costText, with a slash between the parts; for
			// example, price 10, goldPrice 2 and quantity 3 give 30 with the coin unit, then /6
			// and the fixed suffix.
			String totalStr = new StringBuffer(
					String.valueOf(
							ShopScreen.getItem(
									selected).price != -1 ? new StringBuffer(
									String.valueOf(quantity
											* ShopScreen.getItem(
													selected).price))
									.append(
											Strings.coinUnit())
									.toString()
									: "")).append(
					ShopScreen.getItem(selected).goldPrice != -1 ? new StringBuffer(
							String.valueOf(
									ShopScreen.getItem(
											selected).price != -1 ? "/"
											: "")).append(
							quantity
									* ShopScreen.getItem(
											selected).goldPrice)
							.append(" luong").toString()
							: "").toString();
			Fonts.normal.drawString(g, totalStr,
					game.coreLG.GameCanvas.centerX, boxY + 52, 2);
			// The arrows shift by frameCount % 3 pixels toward each other each frame, so they
			// wobble in place.
			g.drawRegion(
					ShopDisplay.icons[3],
					0,
					0,
					13,
					11,
					4,
					boxX + 45 + game.coreLG.GameCanvas.frameCount % 3,
					boxY + 27, 0);
			g.drawRegion(
					ShopDisplay.icons[3],
					0,
					0,
					13,
					11,
					7,
					boxX + 115 - game.coreLG.GameCanvas.frameCount % 3,
					boxY + 27, 0);
		}
		// Buttons are drawn last so they appear above the quantity box.
		this.drawButtons(g);
	}
}
