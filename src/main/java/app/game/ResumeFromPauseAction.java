/*
 * Clears the shop's confirming flag and closes the dialog; unlike ShowPausedAction, it runs no
 * command.
 */
package app.game;

import app.game.coreLG.GameCanvas;

public final class ResumeFromPauseAction implements Action
{
    private ShowListCallback callback;

    ResumeFromPauseAction(ShowListCallback callback)
    {
        this.callback = callback;
    }

    public final void run()
    {
        callback.shop.confirming = false;
        GameCanvas.closeDialog();
    }
}
