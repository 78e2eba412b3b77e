package game;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

public final class ProgressAction implements Action {
    ProgressAction(CardPurchaseAction owner) {
    }

    @Override
    public final void run() {
        if (TerrainMidlet.player.gems >= CardScreen.cardPrices[CardScreen.selectedCard]) {
            Network.getInstance().buyCard((byte)(CardScreen.selectedCard - CardScreen.firstCard), (byte)1);
            GameCanvas.showNotice(Strings.cardBoughtMessage());
        } else {
            GameCanvas.showMessage(Strings.notEnoughMoneyMessage());
        }
    }
}
