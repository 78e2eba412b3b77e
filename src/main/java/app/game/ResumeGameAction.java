/*
 * Closes the current dialog; it serves as the second action of the PIN input dialog.
 */
package app.game;

import app.game.coreLG.GameCanvas;

public final class ResumeGameAction implements Action
{
    ResumeGameAction(GiftCodeSubmitAction submitAction)
    {
    }

    public final void run()
    {
        GameCanvas.closeDialog();
    }
}
