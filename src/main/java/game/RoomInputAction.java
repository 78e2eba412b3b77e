/*
 * Opens the input dialog asking for a room number and makes it the active dialog. Its fields keep
 * the room and area numbers that the later steps fill in.
 */
package game;

public final class RoomInputAction implements Action
{

    RoomInputAction(RoomListScreen roomlistscreen)
    {
    }

    public final void run()
    {
        coreLG.canvas.inputDialog.open("Nh\u1EADp s\u1ED1 ph\u00f2ng", new RoomEntryAction(this), new RoomNumberCancelAction(this), 1);
        coreLG.canvas.activeDialog = coreLG.canvas.inputDialog;
    }

    int roomNumber;
    int areaNumber;
}
