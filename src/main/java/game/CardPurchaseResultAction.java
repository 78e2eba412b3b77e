package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

public final class CardPurchaseResultAction implements Action {
    CardPurchaseResultAction(CardPurchaseAction owner) {
    }

    @Override
    public final void run() {
        if (TerrainMidlet.player.gems >= CardScreen.cardPrices[CardScreen.selectedCard]) {
            Network.getInstance().buyCard((byte)(CardScreen.selectedCard - CardScreen.firstCard), (byte)1);
            GameCanvas.showLoading(Strings.cardBoughtMessage());
        } else {
            GameCanvas.showMessage(Strings.notEnoughMoneyMessage());
        }
    }
}
