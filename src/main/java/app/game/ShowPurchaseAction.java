package app.game;

import app.game.coreLG.GameCanvas;

public final class ShowPurchaseAction implements Action
{
    private ConfirmDeleteCommand holder;

    ShowPurchaseAction(ConfirmDeleteCommand holder)
    {
        this.holder = holder;
    }

    public final void run()
    {
        GameCanvas.showMessage(Strings.requestSentMessage());
        NetworkManager manager = NetworkManager.getInstance();
        short itemId = (short)holder.owner.getSelectedItem().itemId;
        manager.sendItemRequest((byte)0, null, itemId, (byte)1);
    }
}
