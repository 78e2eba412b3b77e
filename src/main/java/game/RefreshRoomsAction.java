/*
 * Runs the room list screen's select handling, which joins the currently highlighted room.
 */
package game;

public final class RefreshRoomsAction implements Action
{

    RefreshRoomsAction(RoomListScreen roomlistscreen)
    {
        screen = roomlistscreen;
    }

    public final void run()
    {
        screen.onSelect();
    }

    private RoomListScreen screen;
}
