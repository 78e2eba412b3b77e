/*
 * Second step of card redemption. It reads the second value into slot 1 of the array shared with
 * GiftcodeConfirmAction, sends the card type with both values, and shows a sent message.
 */
package game;

import game.coreLG.GameCanvas;

public final class GiftcodeFinalAction implements Action
{
    private final String[] cardNumberInput;
    private final String cardType;

    GiftcodeFinalAction(GiftcodeConfirmAction giftcodeconfirmaction, String[] cardNumberInput, String cardType)
    {
        this.cardNumberInput = cardNumberInput;
        this.cardType = cardType;
    }

    @Override
	public final void run()
    {
        // Empty input shows a message whose action reactivates the input dialog, and nothing is
        // sent.
        if(GameCanvas.inputDialog.textField.getText().equals(""))
        {
            GameCanvas.showMessage(Strings.emptyPinMessage(), new ReturnToMainAction(this));
            return;
        }
        cardNumberInput[1] = GameCanvas.inputDialog.textField.getText();
        new StringBuffer("String card= ").append(cardType).toString();
        Network.getInstance().sendCard(cardType, cardNumberInput[0], cardNumberInput[1]);
        GameCanvas.showMessage(Strings.requestSentMessage());
    }
}
