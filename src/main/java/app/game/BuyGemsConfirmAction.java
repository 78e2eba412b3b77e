package app.game;

import app.game.coreLG.GameCanvas;
import app.game.coreLG.TerrainMidlet;

public final class BuyGemsConfirmAction implements Action
{
    BuyGemsConfirmAction(BuyGemsAction buyAction)
    {
    }

    public final void run()
    {
        if (TerrainMidlet.player.gems >= game.CardScreen.cardPrices[game.CardScreen.selectedCard])
        {
            NetworkManager.getInstance().sendExchange((byte)(game.CardScreen.selectedCard - game.CardScreen.firstCard), (byte)1);
            GameCanvas.showLoading(Strings.purchasingMessage());
            return;
        }
        else
        {
            GameCanvas.showMessage(Strings.notEnoughMessage());
            return;
        }
    }
}
