package game;

public final class ReturnToViewBAction implements Action
{

    ReturnToViewBAction(RoomInputAction input)
    {
    }

    public final void run()
    {
        coreLG.canvas.closeDialog();
    }
}
