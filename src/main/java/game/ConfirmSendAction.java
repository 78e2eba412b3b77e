/*
 * Shows a waiting message and zeroes the quantity of the owner's current entry. It then sends an
 * item action carrying that entry's id and the owner's quantity, each narrowed to a byte.
 */
package game;

public final class ConfirmSendAction implements Action
{

    ConfirmSendAction(UseItemAction useAction)
    {
        this.useAction = useAction;
    }

    public final void run()
    {
        coreLG.canvas.showWaiting(Strings.waitingText());
        useAction.owner.getCurrent().quantity = 0;
        Network.getInstance().sendItemAction((byte)1, (byte)0, (byte)useAction.owner.getCurrent().id, (byte)useAction.owner.quantity);
    }

    private UseItemAction useAction;
}
