/*
 * When run, re-enters the shared start screen held by GameCanvas.
 */
package app.game;

import app.game.coreLG.GameCanvas;

public final class ReloadGameAction implements Action
{
    ReloadGameAction(ExtrasMenu menu)
    {
    }

    public final void run()
    {
        GameCanvas.startScreen.onEnter();
    }
}
