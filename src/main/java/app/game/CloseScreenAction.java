/*
 * When run, closes whatever dialog GameCanvas currently shows; it keeps no reference to the menu.
 */
package app.game;

import app.game.coreLG.GameCanvas;

public final class CloseScreenAction implements Action
{
    CloseScreenAction(ExtrasMenu menu)
    {
    }

    public final void run()
    {
        GameCanvas.closeDialog();
    }
}
