/*
 * Makes the input dialog active again, so that after the empty-PIN message the user is back at PIN
 * entry.
 */
package app.game;

import app.game.coreLG.GameCanvas;

public final class GiftCodeCancelAction implements Action
{
    GiftCodeCancelAction(GiftCodeConfirmAction confirmAction)
    {
    }

    public final void run()
    {
        GameCanvas.activeDialog = GameCanvas.inputDialog;
    }
}
