/*
 * Closes the dialog through coreLG.canvas; the input argument is ignored.
 */
package game;

public final class RoomNumberCancelAction implements Action
{

    RoomNumberCancelAction(RoomInputAction input)
    {
    }

    public final void run()
    {
        coreLG.canvas.closeDialog();
    }
}
