/*
 * Shows a confirmation built from the price prefix, the player's coin count and the coin unit, and
 * attaches BuyCoinsConfirmAction as the confirm step.
 */
package app.game;

import app.game.coreLG.GameCanvas;
import app.game.coreLG.TerrainMidlet;

public final class BuyCoinsAction implements Action
{
    BuyCoinsAction(ExchangeScreen screen)
    {
    }

    public final void run()
    {
        GameCanvas.showConfirm((new StringBuffer(String.valueOf(Strings.confirmPricePrefix()))).append(TerrainMidlet.player.coins).append(Strings.coinUnit()).toString(), new BuyCoinsConfirmAction(this));
    }
}
