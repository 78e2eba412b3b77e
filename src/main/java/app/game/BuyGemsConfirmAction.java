/*
 * Runs once the gem purchase is confirmed: if the player's gems cover the selected gem price, it
 * sends an exchange request and shows a loading message, otherwise it shows a not-enough message.
 */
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
        if (TerrainMidlet.player.gems >= ExchangeScreen.gemPrices[ExchangeScreen.selectedIndex])
        {
            // Same relative index as the coin path, e.g. selected 4 with first 1 sends 3; the
            // trailing byte is 1 here, where the coin variant sends 0.
            NetworkManager.getInstance().sendExchange((byte)(ExchangeScreen.selectedIndex - ExchangeScreen.firstIndex), (byte)1);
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
