/*
 * Makes the input dialog active again, so that after the empty-serial message the user is back at
 * serial entry.
 */
package app.game;

import app.game.coreLG.GameCanvas;

public final class ShowMainMenuAction implements Action
{
    ShowMainMenuAction(GiftCodeSubmitAction submitAction)
    {
    }

    public final void run()
    {
        GameCanvas.activeDialog = GameCanvas.inputDialog;
    }
}
