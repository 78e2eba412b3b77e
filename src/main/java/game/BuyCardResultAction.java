/*
 * Once the purchase is confirmed, compares the player's coins with the selected price. If there
 * are enough, it sends the purchase and shows a loading message; otherwise it shows a not-enough
 * message.
 */
package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

public final class BuyCardResultAction
    implements Action
{

    BuyCardResultAction(BuyCardAction buyAction)
    {
    }

    @Override
	public final void run()
    {
        if(TerrainMidlet.player.coins >= StoreScreen.prices[StoreScreen.selectedIndex])
        {
            // The index sent is relative to firstIndex, e.g. selectedIndex 5 with firstIndex 3
            // sends 2; the second byte is 0 here.
            Network.getInstance().sendPurchase((byte)(StoreScreen.selectedIndex - StoreScreen.firstIndex), (byte)0);
            GameCanvas.showLoading(Strings.purchaseSuccessMessage());
            return;
        } else
        {
            GameCanvas.showMessage(Strings.notEnoughMessage());
            return;
        }
    }
}
