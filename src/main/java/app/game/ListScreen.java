/*
 * setContent and loadContent pass the type and entries to the parent's setList and setGroupList.
 */
package app.game;

import java.util.Vector;

public class ListScreen extends game.PlayerListScreen {
    public final void setContent(int type, Vector entries) {
        setList(type, entries);
    }

    public final void loadContent(int type, Vector entries) {
        setGroupList(type, entries);
    }
}
