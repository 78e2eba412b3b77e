/*
 * Runs once the coin purchase is confirmed: if the player's coins cover the selected price, it
 * sends an exchange request and shows a loading message, otherwise it shows a not-enough message.
 */
package app.game;

import app.game.coreLG.GameCanvas;
import app.game.coreLG.TerrainMidlet;

public final class BuyCoinsConfirmAction implements Action
{
    BuyCoinsConfirmAction(BuyCoinsAction buyAction)
    {
    }

    public final void run()
    {
        if (TerrainMidlet.player.coins >= ExchangeScreen.prices[ExchangeScreen.selectedIndex])
        {
            // The index sent is relative to firstIndex, e.g. selected 5 with first 3 sends 2; the
            // second byte is 0 here and 1 in the gem variant.
            NetworkManager.getInstance().sendExchange((byte)(ExchangeScreen.selectedIndex - ExchangeScreen.firstIndex), (byte)0);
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
