/*
 * First step of card or gift code entry: it reads the serial from the input dialog into
 * cardParts[0]. The gift code type is sent at once with an empty PIN. Any other type reopens the
 * input dialog with the second prompt and hands the same array to GiftCodeConfirmAction, which
 * collects the PIN.
 */
package app.game;

import app.game.coreLG.GameCanvas;

public final class GiftCodeSubmitAction implements Action
{
    private final String[] cardParts;
    private final String cardType;
    private final String[] prompts;

    GiftCodeSubmitAction(ExtrasMenu menu, String[] cardParts, String cardType, String[] prompts)
    {
        this.cardParts = cardParts;
        this.cardType = cardType;
        this.prompts = prompts;
    }

    public final void run()
    {
        // An empty serial sends nothing; it shows a message whose action makes the input dialog
        // active again.
        if (GameCanvas.inputDialog.textField.getText().equals(""))
        {
            GameCanvas.showMessage(Strings.emptySerialMessage(), new ShowMainMenuAction(this));
            return;
        }
        else
        {
            cardParts[0] = GameCanvas.inputDialog.textField.getText();
            // The match is exact, leading space included, so any other spelling takes the two-step
            // PIN path.
            if (cardType.equals(" giftcode"))
            {
                new StringBuffer("String card= ").append(cardType).toString();
                NetworkManager.getInstance().sendCard(cardType, cardParts[0], "");
                GameCanvas.showMessage(Strings.requestSentMessage());
                return;
            }
            else
            {
                // prompts needs at least two entries; ResumeGameAction, passed as the second
                // action, closes the dialog when run.
                GameCanvas.inputDialog.open(prompts[1], new GiftCodeConfirmAction(this, cardParts, cardType), new ResumeGameAction(this), 1);
                GameCanvas.activeDialog = GameCanvas.inputDialog;
                return;
            }
        }
    }
}
