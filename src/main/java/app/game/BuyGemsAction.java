/*
 * Shows a confirmation built from the price prefix, the player's gem count and the gem unit, and
 * attaches BuyGemsConfirmAction as the confirm step.
 */
package app.game;

import app.game.coreLG.GameCanvas;
import app.game.coreLG.TerrainMidlet;

public final class BuyGemsAction implements Action
{
    BuyGemsAction(ExchangeScreen screen)
    {
    }

    public final void run()
    {
        GameCanvas.showConfirm((new StringBuffer(String.valueOf(Strings.confirmPricePrefix()))).append(TerrainMidlet.player.gems).append(Strings.gemUnit()).toString(), new BuyGemsConfirmAction(this));
    }
}
