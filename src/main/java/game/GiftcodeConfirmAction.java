package game;

import game.coreLG.GameCanvas;

public final class GiftcodeConfirmAction implements Action
{
    private final String[] cardNumberInput;
    private final String giftcode;
    private final String[] selectedCard;

    GiftcodeConfirmAction(CardScreen cardScreen, String[] cardNumberInput, String giftcode, String[] selectedCard)
    {
        this.cardNumberInput = cardNumberInput;
        this.giftcode = giftcode;
        this.selectedCard = selectedCard;
    }

    @Override
	public final void run()
    {
        if(GameCanvas.inputScreen.textField.getText().equals(""))
        {
            GameCanvas.showMessage(Strings.enterSerialMessage(), new OpenMainAction(this));
            return;
        }
        cardNumberInput[0] = GameCanvas.inputScreen.textField.getText();
        if(giftcode.equals(" giftcode"))
        {
            new StringBuffer("String card= ").append(giftcode).toString();
            Network.getInstance().sendCard(giftcode, cardNumberInput[0], "");
            GameCanvas.showInfo(Strings.requestSentMessage());
            return;
        } else
        {
            // other cards need a second input before they are sent
            GameCanvas.inputScreen.open(selectedCard[1], new GiftcodeFinalAction(this, cardNumberInput, giftcode), new CancelAction(this), 1);
            InputScreen screen;
			GameCanvas.activeDialog = screen = GameCanvas.inputScreen;
            return;
        }
    }
}
