/*
 * Sets the shop's confirming flag, closes the dialog, then runs the shop's current center command,
 * which must not be null.
 */
package app.game;

import app.game.coreLG.GameCanvas;

public final class ShowPausedAction implements Action
{
    private ShowListCallback callback;

    ShowPausedAction(ShowListCallback callback)
    {
        this.callback = callback;
    }

    public final void run()
    {
        callback.shop.confirming = true;
        GameCanvas.closeDialog();
        callback.shop.centerCommand.action.run();
    }
}
