/*
 * Buys the store's selected card when the player's gems cover its price, showing a loading message
 * while the request runs, and otherwise a not-enough message.
 */
package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

public final class CardPurchaseResultAction implements Action {
    CardPurchaseResultAction(CardPurchaseAction owner) {
    }

    @Override
    public final void run() {
        if (TerrainMidlet.player.gems >= StoreScreen.gemPrices[StoreScreen.selectedIndex]) {
            // The id sent is relative to the first card row, for example selectedIndex 5 with
            // firstIndex 3 sends 2.
            Network.getInstance().buyCard((byte)(StoreScreen.selectedIndex - StoreScreen.firstIndex), (byte)1);
            GameCanvas.showLoading(Strings.cardBoughtMessage());
        } else {
            GameCanvas.showMessage(Strings.notEnoughMessage());
        }
    }
}
