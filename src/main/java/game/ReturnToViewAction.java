/*
 * Closes the canvas's open dialog; it serves as the cancel action of the area prompt.
 */
package game;

public final class ReturnToViewAction implements Action
{

    ReturnToViewAction(RoomEntryAction roomentryaction)
    {
    }

    public final void run()
    {
        coreLG.canvas.closeDialog();
    }
}
