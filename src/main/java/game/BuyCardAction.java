/*
 * Builds a purchase confirmation text from the selected store entry's coin price and unit. It
 * hands that text, with a new BuyCardResultAction, to the canvas confirm dialog.
 */
package game;

import game.coreLG.GameCanvas;

public final class BuyCardAction
    implements Action
{

    BuyCardAction(StoreScreen storeScreen)
    {
    }

    @Override
	public final void run()
    {
        GameCanvas.showConfirm(new StringBuffer(String.valueOf(Strings.buyConfirmPrefix())).append(StoreScreen.prices[StoreScreen.selectedIndex]).append(Strings.coinUnit()).toString(), 
            new BuyCardResultAction(this));
    }
}
