package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

public final class CardPurchaseAction
    implements Action
{

    CardPurchaseAction(StoreScreen storeScreen)
    {
    }

    @Override
	public final void run()
    {
        GameCanvas.showConfirm(new StringBuffer(String.valueOf(Strings.buyConfirmPrefix())).append(TerrainMidlet.player.gold).append(Strings.goldUnit()).toString(), 
            new CardPurchaseResultAction(this));
    }
}
