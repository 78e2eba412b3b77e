/*
 * Lists one top-up row per card network plus a final Giftcode row, and confirming a row opens the
 * shared input dialog. Network rows prompt for a serial and then a PIN, while the giftcode row
 * prompts for the code; the chosen type and prompts go to GiftcodeConfirmAction.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class CardScreen extends ListView {
	public static String[] cardTypes = { "Viettel", "Mobifone", "Vinaphone" };

	public CardScreen() {
		this.heading = Strings.topUpLabel();
		this.leftCommand = new MenuEntry(Strings.selectLabel(), new CallCardScreenAction(this));
		this.rightCommand = new MenuEntry(Strings.backLabel(), new ReloadAction(this));
	}

	protected final int count() {
		// The extra row is the giftcode entry, so with three types rows 0-2 are cards and row 3 is
		// Giftcode.
		return cardTypes.length + 1;
	}

	protected final void paintRow(Graphics g, int i, int y) {
		Fonts.normal.drawString(g, i < cardTypes.length ? Strings.cardLabel() + " " + cardTypes[i] : "Giftcode", 8, y + 4, 0);
	}

	public final void confirm() {
		String type = this.selected < cardTypes.length ? cardTypes[this.selected] : " giftcode";
		String[] labels = { this.selected < cardTypes.length ? Strings.serialPrompt() : Strings.giftcodePrompt(), Strings.pinPrompt() };
		// The field is emptied so earlier input is not prefilled.
		game.coreLG.GameCanvas.inputDialog.textField.setText("");
		game.coreLG.GameCanvas.inputDialog.open(labels[0], new GiftcodeConfirmAction(this, new String[2], type, labels), new ShowCurrentAction(this), this.selected < cardTypes.length ? 1 : 0);
		game.coreLG.GameCanvas.activeDialog = game.coreLG.GameCanvas.inputDialog;
	}
}
