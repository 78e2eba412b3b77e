package app.game;

import app.game.coreLG.GameCanvas;

public final class GiftCodeConfirmAction implements Action
{
    private final String[] cardParts;
    private final String giftCode;

    GiftCodeConfirmAction(GiftCodeSubmitAction submitAction, String[] cardParts, String giftCode)
    {
        this.cardParts = cardParts;
        this.giftCode = giftCode;
    }

    public final void run()
    {
        if (GameCanvas.inputScreen.textField.getText().equals(""))
        {
            GameCanvas.showAlert(Strings.emptySecondInputMessage(), new GiftCodeCancelAction(this));
            return;
        }
        else
        {
            cardParts[1] = GameCanvas.inputScreen.textField.getText();
            new StringBuffer("String card= ").append(giftCode).toString();
            NetworkManager.getInstance().sendCard(giftCode, cardParts[0], cardParts[1]);
            GameCanvas.showMessage(Strings.requestSentMessage());
            return;
        }
    }
}
