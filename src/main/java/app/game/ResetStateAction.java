/*
 * Ends a game: clears the shared Res state and local flag, tells the server it left, and returns
 * to the main screen.
 */
package app.game;

import app.game.coreLG.GameCore;

public final class ResetStateAction implements Action
{
    ResetStateAction(final Res res) {
    }

    @Override
    public final void run() {
        Res.mode = 0;
        Res.offline = false;
        NetworkSender.getInstance().leaveGame((byte) 1);
        GameCore.mainScreen.enter();
    }
}
