/*
 * Returns to the alternate screen when RoomState.inProgress is set, otherwise to the main screen;
 * the room state passed in is not kept.
 */
package app.game;

import app.game.coreLG.GameCore;

public final class MenuUpdateAction implements Action
{
    MenuUpdateAction(final RoomState roomState) {
    }

    @Override
    public final void run() {
        if (!RoomState.inProgress) {
            GameCore.mainScreen.enter();
            return;
        }
        GameCore.altScreen.enter();
    }
}
