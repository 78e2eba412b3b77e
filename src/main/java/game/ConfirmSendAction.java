package game;

public final class ConfirmSendAction implements Action
{

    ConfirmSendAction(Screen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        coreLG.canvas.showWaiting(Strings.waitingText());
        screen.owner.getSelected().pending = 0;
        Network.getInstance().sendItemAction((byte)1, (byte)0, (byte)screen.owner.getSelected().id, (byte)screen.owner.slot);
    }

    private Screen screen;
}
