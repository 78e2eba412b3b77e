/*
 * Opens a popup menu with a quick-play entry and the static find-area entry. That entry is
 * whichever one the most recently constructed RoomListScreen created, so it is bound to that
 * screen.
 */
package game;

import java.util.Vector;

public final class RoomListMenuAction implements Action
{

    RoomListMenuAction(RoomListScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        Vector vector;
        (vector = new Vector()).addElement(new MenuEntry(Strings.quickPlayLabel(), new QuickPlayAction(this)));
        vector.addElement(RoomListScreen.findAreaItem);
        coreLG.canvas.popupMenu.open(vector, 0);
    }

    final RoomListScreen screen;
}
