package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

public final class BuyCardAction
    implements Action
{

    BuyCardAction(StoreScreen storeScreen)
    {
    }

    @Override
	public final void run()
    {
        GameCanvas.showConfirm(new StringBuffer(String.valueOf(Strings.buyConfirmPrefix())).append(TerrainMidlet.player.coins).append(Strings.coinUnit()).toString(), 
            new BuyCardResultAction(this));
    }
}
