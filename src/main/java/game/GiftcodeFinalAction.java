package game;

import game.coreLG.GameCanvas;

public final class GiftcodeFinalAction implements Action
{
    private final String[] networkBuffer;
    private final String giftcodeString;

    GiftcodeFinalAction(GiftcodeConfirmAction giftcodeconfirmaction, String[] networkBuffer, String giftcodeString)
    {
        this.networkBuffer = networkBuffer;
        this.giftcodeString = giftcodeString;
    }

    @Override
	public final void run()
    {
        if(GameCanvas.inputScreen.textField.getText().equals(""))
        {
            GameCanvas.showMessage(Strings.enterPinMessage(), new ReturnToMainAction(this));
            return;
        }
        networkBuffer[1] = GameCanvas.inputScreen.textField.getText();
        new StringBuffer("String card= ").append(giftcodeString).toString();
        Network.getInstance().sendCard(giftcodeString, networkBuffer[0], networkBuffer[1]);
        GameCanvas.showInfo(Strings.requestSentMessage());
    }
}
