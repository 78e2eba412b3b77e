/*
 * First step of card redemption. It reads the serial from the shared input dialog and stores it in
 * slot 0 of the shared array. A giftcode is then sent at once; any other card type reopens the
 * dialog for a second value.
 */
package game;

import game.coreLG.GameCanvas;

public final class GiftcodeConfirmAction implements Action
{
    /**
     * Shared with GiftcodeFinalAction: slot 0 receives the serial and slot 1 the second entry.
     */
    private final String[] cardNumberInput;
    private final String cardType;
    private final String[] labels;

    GiftcodeConfirmAction(CardScreen cardScreen, String[] cardNumberInput, String cardType, String[] labels)
    {
        this.cardNumberInput = cardNumberInput;
        this.cardType = cardType;
        this.labels = labels;
    }

    @Override
	public final void run()
    {
        // An empty field shows a message whose action makes the input dialog active again, so the
        // user can retry.
        if(GameCanvas.inputDialog.textField.getText().equals(""))
        {
            GameCanvas.showMessage(Strings.emptySerialMessage(), new OpenMainAction(this));
            return;
        }
        cardNumberInput[0] = GameCanvas.inputDialog.textField.getText();
        // Only the exact string " giftcode", leading space included, takes this path, and it is
        // sent with an empty second value.
        if(cardType.equals(" giftcode"))
        {
            new StringBuffer("String card= ").append(cardType).toString();
            Network.getInstance().sendCard(cardType, cardNumberInput[0], "");
            GameCanvas.showMessage(Strings.requestSentMessage());
            return;
        } else
        {
            // other cards need a second input before they are sent
            GameCanvas.inputDialog.open(labels[1], new GiftcodeFinalAction(this, cardNumberInput, cardType), new CancelAction(this), 1);
			// Makes the reopened input dialog the one the canvas treats as active.
			GameCanvas.activeDialog = GameCanvas.inputDialog;
            return;
        }
    }
}
