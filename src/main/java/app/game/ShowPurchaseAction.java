package app.game;

import app.game.coreLG.GameCanvas;

public final class ShowPurchaseAction implements Action
{
    private ItemPopup holder;

    ShowPurchaseAction(ItemPopup holder)
    {
        this.holder = holder;
    }

    public final void run()
    {
        GameCanvas.showMessage(Strings.requestSentMessage());
        NetworkManager manager = NetworkManager.getInstance();
        short itemId = (short)holder.owner.getCurrentItem().itemId;
        manager.sendItemRequest((byte)0, null, itemId, (byte)1);
    }
}
