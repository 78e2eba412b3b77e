/*
 * Second step of card entry: it reads the PIN from the input dialog, stores it in the shared card
 * array and sends the type, serial and PIN to the server.
 */
package app.game;

import app.game.coreLG.GameCanvas;

public final class GiftCodeConfirmAction implements Action
{
    /**
     * Shared with GiftCodeSubmitAction, which has already placed the serial at index 0; index 1
     * receives the PIN.
     */
    private final String[] cardParts;
    private final String cardType;

    GiftCodeConfirmAction(GiftCodeSubmitAction submitAction, String[] cardParts, String cardType)
    {
        this.cardParts = cardParts;
        this.cardType = cardType;
    }

    public final void run()
    {
        // An empty PIN sends nothing; it shows a message whose action makes the input dialog
        // active again.
        if (GameCanvas.inputDialog.textField.getText().equals(""))
        {
            GameCanvas.showMessage(Strings.emptyPinMessage(), new GiftCodeCancelAction(this));
            return;
        }
        else
        {
            cardParts[1] = GameCanvas.inputDialog.textField.getText();
            new StringBuffer("String card= ").append(cardType).toString();
            NetworkManager.getInstance().sendCard(cardType, cardParts[0], cardParts[1]);
            GameCanvas.showMessage(Strings.requestSentMessage());
            return;
        }
    }
}
