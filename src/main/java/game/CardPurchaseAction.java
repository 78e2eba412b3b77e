/*
 * Works like the coin purchase confirm, but the text uses the selected entry's gem price and the
 * gem unit, and CardPurchaseResultAction is passed on.
 */
package game;

import game.coreLG.GameCanvas;

public final class CardPurchaseAction
    implements Action
{

    CardPurchaseAction(StoreScreen storeScreen)
    {
    }

    @Override
	public final void run()
    {
        GameCanvas.showConfirm(new StringBuffer(String.valueOf(Strings.buyConfirmPrefix())).append(StoreScreen.gemPrices[StoreScreen.selectedIndex]).append(Strings.gemUnit()).toString(), 
            new CardPurchaseResultAction(this));
    }
}
