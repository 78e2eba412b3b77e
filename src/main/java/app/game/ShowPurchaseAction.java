/*
 * Shows the request-sent message, then sends an item request for the owner's selected item id,
 * with fixed bytes 0 and 1 and a null argument.
 */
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
        NetworkManager.getInstance().sendItemRequest((byte)0, null, holder.owner.getSelectedItem().itemId, (byte)1);
    }
}
