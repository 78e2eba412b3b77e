package app.game;

import app.game.coreLG.GameCanvas;

public final class GiftCodeSubmitAction implements Action
{
    private final String[] cardParts;
    private final String giftCode;
    private final String[] urls;

    GiftCodeSubmitAction(ExtrasMenu menu, String[] cardParts, String giftCode, String[] urls)
    {
        this.cardParts = cardParts;
        this.giftCode = giftCode;
        this.urls = urls;
    }

    public final void run()
    {
        if (GameCanvas.inputScreen.textField.getText().equals(""))
        {
            GameCanvas.showAlert(Strings.emptyFirstInputMessage(), new ShowMainMenuAction(this));
            return;
        }
        else
        {
            cardParts[0] = GameCanvas.inputScreen.textField.getText();
            if (giftCode.equals(" giftcode"))
            {
                new StringBuffer("String card= ").append(giftCode).toString();
                NetworkManager.getInstance().sendCard(giftCode, cardParts[0], "");
                GameCanvas.showMessage(Strings.requestSentMessage());
                return;
            }
            else
            {
                GameCanvas.inputScreen.setup(urls[1], new GiftCodeConfirmAction(this, cardParts, giftCode), new ResumeGameAction(this), 1);
                GameCanvas.activeDialog = GameCanvas.inputScreen;
                return;
            }
        }
    }
}
