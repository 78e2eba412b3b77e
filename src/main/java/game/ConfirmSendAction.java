package game;

public final class ConfirmSendAction implements Action
{

    ConfirmSendAction(UseItemAction screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        coreLG.canvas.showWaiting(Strings.waitingText());
        screen.owner.getCurrent().quantity = 0;
        Network.getInstance().sendItemAction((byte)1, (byte)0, (byte)screen.owner.getCurrent().id, (byte)screen.owner.quantity);
    }

    private UseItemAction screen;
}
